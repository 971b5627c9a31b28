-- The server stand-in's (stubs/host) H2 tables and seed rows for files and batches, interfaces, alerts and
-- external links (bvop, fajl, interfesz, riasztas, bm, ony, eszig).

-- the request for a BM connection code (BM_01)
ALTER TABLE taj_szm_szemelyek ADD COLUMN bm_kk_keres_boo VARCHAR2(1);

-- who noted an ÖNY request (ONY_01: OnyKapcsolatBfImpl)
ALTER TABLE taj_ony_tajbszj_esemenyek ADD COLUMN letrehozo NUMBER(10);
ALTER TABLE taj_ony_tajbszj_esemenyek ADD COLUMN modosito NUMBER(10);
ALTER TABLE taj_ony_tajbszj_esemenyek ADD COLUMN modositas_ido TIMESTAMP;

-- the jobs of the server's scheduler (ADM06_2_1), as the stand-in keeps them
CREATE TABLE taj_fjl_idozitesek (
    id             NUMBER(10),
    parancs        VARCHAR2(200),
    futas_ido      TIMESTAMP,
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_FJL_IDOZITESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_fjl_idozitesek_seq START WITH 1;

-- the folders of the batch jobs (ADM06_2, ADM06_4) with files catalogued, waiting to be loaded
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, 'bejovo/bmszl', 'B', 'BM', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116002, 'makujsz', 'B', 'MU', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116003, 'bejovo/mav', 'B', 'MV', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116004, 'bejovo/onyf', 'B', 'OF', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116005, 'bejovo/aut', 'B', 'AU', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, 'BMSZL_20240301.txt', 22, TIMESTAMP '2024-03-01 07:30:00', 116001, 'K', X'3132333435363738383b37303030310a3130303030303031303b37303030320a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116002, 'MAKUJSZ_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116002, 'K', X'3130303030303034313b460a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116003, 'MAV_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116003, 'K', X'3132333435363738383b490a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116004, 'ONYFKTAJ_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116004, 'K', X'3132333435363738383b430a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116005, 'ONYFITAJ_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116004, 'K', X'3130303030303031303b550a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116006, 'FEL_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116005, 'K', X'3132333435363738383b410a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');

-- how a BVOP report's item was solved (BvopBfImpl: 'A' automatically, 'K' by hand, 'U' re-validated, 'F' new person, 'V' refused)
ALTER TABLE taj_bsj_bedolgozando_tetelek ADD COLUMN bvop_megoldas VARCHAR2(1);

-- a BVOP report (source 'F', KAA02_03) with items waiting for the clerk (39) and one solved (38)
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, targy_ev, targy_honap, bejelento_nev, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, mep_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, '01', '0000900', '90', '00001', '2024.03.10', '2024', '03', 'BV OP', 3, 3, 'E', 'F', 30, 1, 1, TIMESTAMP '2024-03-10 08:00:00', 1, TIMESTAMP '2024-03-10 08:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, jogosultsag_kezdet, tetel_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, 116001, '123456788', 'KOVÁCS', 'JÁNOS', 'KOVÁCS', 'JÁNOS', 'NAGY', 'MÁRIA', 'BUDAPEST', '1980.05.12', '1', '348', '2771', '20240301', 39, 1, TIMESTAMP '2024-03-10 08:00:00', 1, TIMESTAMP '2024-03-10 08:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, jogosultsag_kezdet, tetel_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116002, 116001, NULL, 'ISMERETLEN', 'ÉVA', 'ISMERETLEN', 'ÉVA', 'KISS', 'ANNA', 'PÉCS', '1975.01.02', '2', '348', '2772', '20240305', 39, 1, TIMESTAMP '2024-03-10 08:00:00', 1, TIMESTAMP '2024-03-10 08:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, jogosultsag_kezdet, tetel_statusz, bvop_megoldas, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116003, 116001, '100000010', 'SZABÓ', 'ÉVA', 'SZABÓ', 'ÉVA', 'TÓTH', 'ILONA', 'SZEGED', '1990.07.20', '2', '348', '2771', '20240302', 38, 'A', 1, TIMESTAMP '2024-03-10 08:00:00', 1, TIMESTAMP '2024-03-10 08:00:00');

-- the tax office's (APEH) run (KAA02_04): the number of the last run, and the records of its data files
INSERT INTO krt_parameterek (id, parameter_nev, parameter_ertek, karbantarthato_boo, leiras, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, 'APEH_SORSZAM', '0041', 'N', 'Az utolsó APEH adatfeldolgozás sorszáma', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
CREATE TABLE taj_aph_szemelyek (
    id             NUMBER(10),
    fjl_id         NUMBER(10),
    sorszam        NUMBER(10),
    taj            VARCHAR2(9),
    nev            VARCHAR2(100),
    hiba           VARCHAR2(200),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_APH_SZEMELYEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_aph_szemelyek_seq START WITH 1;


-- the automatic runs of ADM06_4: their time of day, and no run going
INSERT INTO krt_parameterek (id, parameter_nev, parameter_ertek, karbantarthato_boo, leiras, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116002, 'AUTINDUL', '22:00', 'N', 'Az automatikus fájlműveletek indítási időpontja', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO krt_parameterek (id, parameter_nev, parameter_ertek, karbantarthato_boo, leiras, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116003, 'AUTKIMENT', '0', 'N', 'Automatikus kimentés folyamatban (1)', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO krt_parameterek (id, parameter_nev, parameter_ertek, karbantarthato_boo, leiras, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116004, 'AUTBETOLT', '0', 'N', 'Automatikus betöltés folyamatban (1)', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');


-- the ID-card register's answers to the searches of ESZIG_01 (xmlLetoltes "valasz")
UPDATE taj_eszig_lekerdezesek SET valasz = '<?xml version="1.0" encoding="UTF-8"?>
<valasz><kkod>KK0001</kkod><taj>123456788</taj><talalat>1</talalat></valasz>' WHERE id = 1;
UPDATE taj_eszig_lekerdezesek SET valasz = '<?xml version="1.0" encoding="UTF-8"?>
<valasz><kkod>KK0002</kkod><talalat>0</talalat><hiba>Nincs találat</hiba></valasz>' WHERE id = 2;

-- the messages of the name key search of the BVOP screens (KAA02_02_2, KAA02_03_2)
INSERT INTO KRT_KODTARAK (KCS_KODCSOPORT, KOD, MEGNEVEZES, EGYEB, ERV_KEZD_DATUM, ERV_VEGE_DATUM, ERVTELENRE_KIJELOLES_DATUM, JOVAHAGYVA_BOO, JOVAHAGYO, JOVAHAGYAS_IDO, JOVAHAGYO_ERV, JOVAHAGYAS_ERV_IDO, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES ('ÜZENET JDV', '1054', 'Hibás névkulcs!', NULL, DATE '2000-01-01', NULL, NULL, 'I', 1, TIMESTAMP '2024-01-03 09:00:00', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO KRT_KODTARAK (KCS_KODCSOPORT, KOD, MEGNEVEZES, EGYEB, ERV_KEZD_DATUM, ERV_VEGE_DATUM, ERVTELENRE_KIJELOLES_DATUM, JOVAHAGYVA_BOO, JOVAHAGYO, JOVAHAGYAS_IDO, JOVAHAGYO_ERV, JOVAHAGYAS_ERV_IDO, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES ('ÜZENET JDV', '1059', 'A névkulcsban legfeljebb 6 helyettesítő karakter (_) lehet!', NULL, DATE '2000-01-01', NULL, NULL, 'I', 1, TIMESTAMP '2024-01-03 09:00:00', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- KAA02_02_1 reads the BVOP birth date as YYYY.MM.DD (the name key, JdvDate): the seed requests of
-- ta2_szemely.sql carry it so
UPDATE taj_wbt_bvop SET szulido = SUBSTR(szulido, 1, 4) || '.' || SUBSTR(szulido, 5, 2) || '.' || SUBSTR(szulido, 7, 2) WHERE LENGTH(szulido) = 8;

-- the line the MÁK sent for each newborn, shown by IRF08_02_5 (Fajl.getMusSor)
ALTER TABLE taj_mak_ujszulott_adatok ADD mus_sor VARCHAR2(4000);
UPDATE taj_mak_ujszulott_adatok SET mus_sor = 'MAKUJSZ;' || bm_kapcsolati_kod || ';' || szul_nev_veznev || ';' || szul_nev_utonev1 || ';'
	|| TO_CHAR(szul_datum, 'YYYYMMDD') || ';' || szul_telepules || ';' || neme_kod || ';' || anyja_nev_veznev || ';' || anyja_nev_utonev1;
