-- The server stand-in's (stubs/host) H2 tables and seed rows for the insurance register screens (ta2 bszj0101 to bszj0317, bszjuj): the witness-protection register, withdrawals of filings, background CSV runs, recalculations and issued filing numbers.

-- the witness-protection register (TanuvedettSzemelyBf): a TAJ number here is not searched
CREATE TABLE taj_tanuvedett_szemelyek (
    id              NUMBER(10),
    taj_szam        VARCHAR2(9),
    letrehozo       NUMBER(10),
    letrehozas_ido  TIMESTAMP,
    modosito        NUMBER(10),
    modositas_ido   TIMESTAMP,
    CONSTRAINT TAJ_TANUVEDETT_SZEMELYEK_PK PRIMARY KEY (id)
);
INSERT INTO taj_tanuvedett_szemelyek (id, taj_szam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '100000058', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- withdrawal requests of filings (BSZJ_32 asks, BSZJ3_1 approves or rejects): allapot 'V' waiting, 'J' approved, 'E' rejected
CREATE TABLE taj_bsj_ikt_visszavonasok (
    id                NUMBER(10),
    iktatas_tabla     VARCHAR2(3),
    iktatas_id        NUMBER(10),
    bik_id            NUMBER(10),
    visszavonas_helye VARCHAR2(1),
    allapot           VARCHAR2(1),
    megjegyzes        VARCHAR2(400),
    program           VARCHAR2(40),
    mep_kod           VARCHAR2(2),
    letrehozo         NUMBER(10),
    letrehozas_ido    TIMESTAMP,
    modosito          NUMBER(10),
    modositas_ido     TIMESTAMP,
    CONSTRAINT TAJ_BSJ_IKT_VISSZAVONASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_ikt_visszavonasok_seq START WITH 1000;
-- visszavonas_jelzes holds where a withdrawal waits (BSZJ_32: 'B' data entry, 'K' central), null when none
UPDATE taj_bsj_bedolgozando_iktatasok SET visszavonas_jelzes = NULL WHERE visszavonas_jelzes = 'N';
UPDATE taj_bsj_iktatasok SET visszavonas_jelzes = NULL WHERE visszavonas_jelzes = 'N';
-- a filing waiting for the approval of its withdrawal (BSZJ3_1 lists it for county 01), asked by KRTUGYINT
UPDATE taj_bsj_bedolgozando_iktatasok SET visszavonas_jelzes = 'B', modosito = 2 WHERE id = 2;
INSERT INTO taj_bsj_ikt_visszavonasok (id, iktatas_tabla, iktatas_id, bik_id, visszavonas_helye, allapot, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'BIK', 2, 2, 'B', 'V', 2, TIMESTAMP '2024-03-02 09:00:00', 2, TIMESTAMP '2024-03-02 09:00:00');
-- BSZJ3_1 lists the withdrawals asked in the data entry application ('B')
UPDATE KRT_MENUK SET PARAMETER = 'hivasiMod=B' WHERE MODUL_NEV = 'pelrerio.ta2.bszj0202.client.BSZJ3_1';

-- background CSV runs (BSZJ_80.csvIndit, BSZJ_80_1 lists them); futasi_allapot: BSZJ_80.FutasiAllapotok
CREATE TABLE taj_bsj_zip_fajlok (
    id                     NUMBER(10),
    file_nev               VARCHAR2(200),
    fel_id                 NUMBER(10),
    futasi_allapot         VARCHAR2(20),
    mep_id                 NUMBER(10),
    fotema                 VARCHAR2(40),
    kepernyoszam           VARCHAR2(20),
    sql_string             CLOB,
    lekerdezesi_feltetelek CLOB,
    sorok_szama            NUMBER(10),
    tartalom               BLOB,
    letolto                NUMBER(10),
    letoltes_ido           TIMESTAMP,
    letrehozo              NUMBER(10),
    letrehozas_ido         TIMESTAMP,
    modosito               NUMBER(10),
    modositas_ido          TIMESTAMP,
    CONSTRAINT TAJ_BSJ_ZIP_FAJLOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_zip_fajlok_seq START WITH 1000;
INSERT INTO taj_bsj_zip_fajlok (id, file_nev, fel_id, futasi_allapot, mep_id, fotema, kepernyoszam, sql_string, lekerdezesi_feltetelek, sorok_szama, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'MEGYEITETHIBASJOGV_01_1_20240301090000.zip', 1, 'KESZ', 1, 'MEGYEITETHIBASJOGV', 'BSZJ_32', 'SELECT megyekod, foszam FROM taj_bsj_bedolgozando_iktatasok', 'Megyekód:01', 4, 1, TIMESTAMP '2024-03-01 09:00:00', 1, TIMESTAMP '2024-03-01 09:05:00');

-- recalculations of a registration number's items (KAA211, Bszj33Bf) and other background jobs (BackgroundKezeles) are logged in taj_bsj_utemezett_naplo

-- filing numbers issued (IktatoszamKiadasBf, JogvegErtesites.figyelmeztetesIktatas)
CREATE TABLE taj_bsj_iktatoszam_kiadasok (
    id              NUMBER(10),
    megye           VARCHAR2(2),
    ikt_sav         VARCHAR2(2),
    foszam          VARCHAR2(10),
    alszam          VARCHAR2(10),
    ado_szam        VARCHAR2(13),
    targy           VARCHAR2(200),
    irany           VARCHAR2(3),
    bej_datum       DATE,
    letrehozo       NUMBER(10),
    letrehozas_ido  TIMESTAMP,
    CONSTRAINT TAJ_BSJ_IKTATOSZAM_KIADASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_iktatoszam_kiadasok_seq START WITH 1000;

-- recalculations of the relationships of a registration number's items (KAA211, Bszj33Bf)
CREATE TABLE taj_bsj_ujrakalkulalasok (
    id                  NUMBER(10),
    nyilvantartasi_szam NUMBER(15),
    feladat_tipus       VARCHAR2(40),
    program             VARCHAR2(40),
    mep_kod             VARCHAR2(2),
    kezdo_sorszam       NUMBER(15),
    vege_sorszam        NUMBER(15),
    letrehozo           NUMBER(10),
    letrehozas_ido      TIMESTAMP,
    CONSTRAINT TAJ_BSJ_UJRAKALKULALASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_ujrakalkulalasok_seq START WITH 1000;
INSERT INTO taj_bsj_ujrakalkulalasok (id, nyilvantartasi_szam, feladat_tipus, program, mep_kod, letrehozo, letrehozas_ido) VALUES (1, 10000002, 'VISSZAM_UJRAKALK', 'KAA211', '01', 1, TIMESTAMP '2024-03-05 10:00:00');

-- above this many items a registration number change runs as a background job (BackgroundKezeles)
INSERT INTO KRT_PARAMETEREK (ID, PARAMETER_NEV, PARAMETER_ERTEK, KARBANTARTHATO_BOO, LEIRAS, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (113000, 'NYILVT_SZAM_ATVEZETES_BATCH_HATAR', '1000', 'I', 'E tételszám fölött a nyilvántartási szám átvezetése háttérfeldolgozásban fut', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- the category of each item status (Bizonylat.getTetelKategoria; BSZJ_31 searches by these)
CREATE TABLE taj_bsj_tetel_statusz_kategoriak (
    tetel_statusz   NUMBER(15),
    kategoria       VARCHAR2(30),
    CONSTRAINT TAJ_BSJ_TETEL_STATUSZ_KAT_PK PRIMARY KEY (tetel_statusz)
);
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (0, 'FELDOLGOZAS_ALATT');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (1, 'HIBATLAN');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (2, 'BDT_HIBAS');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (3, 'HIBATLAN');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (4, 'BJT_HIBAS');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (14, 'FIGYELMEZTETES');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (38, 'FELDOLGOZAS_ALATT');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (39, 'FELDOLGOZAS_ALATT');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (-2, 'FELREALLITOTT');
INSERT INTO taj_bsj_tetel_statusz_kategoriak (tetel_statusz, kategoria) VALUES (-8, 'FELREALLITOTT');

-- filings of official certificates (BSZJ_14): the person, the case type, the result of the check and the stored pdf
CREATE TABLE taj_bsj_hat_igazolasok (
    id              NUMBER(10),
    foszam          NUMBER(15),
    iktatas_datumk  VARCHAR2(10),
    sav             VARCHAR2(2),
    alszam          VARCHAR2(10),
    mep_kod         VARCHAR2(2),
    taj_szam        VARCHAR2(9),
    ugy_tipus       VARCHAR2(200),
    eredmeny        VARCHAR2(200),
    pdf_nev         VARCHAR2(200),
    pdf_hely        VARCHAR2(400),
    letrehozo       NUMBER(10),
    letrehozas_ido  TIMESTAMP,
    modosito        NUMBER(10),
    modositas_ido   TIMESTAMP,
    CONSTRAINT TAJ_BSJ_HAT_IGAZOLASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_hat_igazolasok_seq START WITH 1000;
INSERT INTO taj_bsj_hat_igazolasok (id, foszam, iktatas_datumk, sav, alszam, mep_kod, taj_szam, ugy_tipus, eredmeny, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 500, '2024.03.01', '41', '1', '01', '123456788', 'Jogviszony igazolás', 'MEGFELEL', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

-- the message of an unknown registration number (NyilvSzam.HIBA_NYSZ_NEM_LETEZIK)
INSERT INTO KRT_KODTARAK (KCS_KODCSOPORT, KOD, MEGNEVEZES, EGYEB, ERV_KEZD_DATUM, ERV_VEGE_DATUM, ERVTELENRE_KIJELOLES_DATUM, JOVAHAGYVA_BOO, JOVAHAGYO, JOVAHAGYAS_IDO, JOVAHAGYO_ERV, JOVAHAGYAS_ERV_IDO, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES ('ÜZENET JDV', '10306', 'A nyilvántartási szám nem létezik!', NULL, DATE '2000-01-01', NULL, NULL, 'I', 1, TIMESTAMP '2024-01-03 09:00:00', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- a paper report of Példa Kft. not registered yet (BSZJ_11 / BSZJ_12 take it over or hand it back)
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (113000, '01', '0000125', '08', '00001', '2024.02.05', '2024.02.01', '2024.02.02', '2024', '01', 10000001, NULL, 'Példa Kft.', NULL, '1051', 'Budapest', 'Nádor utca', '5.', '1', 0, 0, 'J', 'J', 30, '10000001', NULL, NULL, NULL, '12345678', '2', '41', NULL, 1, 1, 1, TIMESTAMP '2024-02-05 10:00:00', 1, TIMESTAMP '2024-02-05 10:00:00');

-- a county's data entry application (not the central one): moving a registration number's items there is limited by NYILVT_SZAM_ATVEZETES_BSZJADATROGZITO_HATAR (BSZJ_81_1); KRTUGYINT may use it
INSERT INTO KRT_ALKALMAZASOK (ID, MEGNEVEZES, MAX_FELHASZNALO, AKT_FELHASZNALO, KEP, JELZO, FEJLEC, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (113500, 'TAJ-BSZJ MEGYEI ADATRÖGZÍTŐ ALKALMAZÁS', 50, 0, 'menuBackground.jpg', 'M', 'TAJ és BSZJ megyei adatrögzítő', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO KRT_FELHASZNALO_ALKALMAZASOK (ID, FEL_ID, ALK_ID, MAXIMUM_LEKERES_SZAM, LEKERES_SZAM, LEKERES_DATUM, EMELT_LEKERES_SZAM, KERD_SZAM_EMELESTOL_DATUM, KERD_SZAM_EMELESIG_DATUM, EMELES_ENGEDELYEZO, UTOLSO_NYUGTA_IDO, BEJELENTKEZVE_BOO, BEJELENTKEZES_IDO, HTTP_SESSION_ID, REGISZT_DATUM, ERV_KEZD_DATUM, ERV_VEGE_DATUM, ERVTELENRE_KIJELOLES_DATUM, JOVAHAGYVA_BOO, JOVAHAGYO, JOVAHAGYAS_IDO, JOVAHAGYO_ERV, JOVAHAGYAS_ERV_IDO, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (113500, 2, 113500, 1000, 0, NULL, 1000, TRUNC(SYSDATE) - 30, TRUNC(SYSDATE) - 1, 1, NULL, 'N', NULL, NULL, NULL, TRUNC(SYSDATE) - 365, NULL, NULL, 'I', 1, TIMESTAMP '2024-01-03 09:00:00', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- the filed items of the seed have no to-be-processed item they came from; the item id the lists hand to the detail windows (bdt_id, BSZJ_66_1) is their own
UPDATE taj_bsj_tetelek SET bdt_id = id WHERE bdt_id IS NULL;

-- a type 08 report of Példa Kft. in status 51, its employer not notified yet (BSZJ_31_B / BSZJ_32_A notify it)
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (113900, '01', '0000126', '08', '00001', '2024.02.06', '2024.02.01', '2024.02.02', '2024', '01', 10000001, NULL, 'Példa Kft.', NULL, '1051', 'Budapest', 'Nádor utca', '5.', '1', 0, 0, 'J', 'J', 51, '10000001', NULL, NULL, NULL, '12345678', '2', '41', NULL, 1, 1, 1, TIMESTAMP '2024-02-05 10:00:00', 1, TIMESTAMP '2024-02-05 10:00:00');
