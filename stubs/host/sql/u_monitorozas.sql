-- Server stand-in (stubs/host): not part of the client. Tables and seed rows of monitoring
-- (ta2/monitorozas) and of the event archive tool (ta2/dba05).

-- DBA05: the archive database is the schema ARCHIV of this same database (service
-- mem:host;SCHEMA=ARCHIV over TCP), logged into as DBA05 / dba05pw; DBA05 moves the person events
-- of a period from taj_ati_szemely_esemeny here.
CREATE SCHEMA ARCHIV;
CREATE TABLE ARCHIV.taj_ati_szemely_esemeny (
    id                       NUMBER(10),
    taj                      VARCHAR2(9),
    idopont_ido              TIMESTAMP,
    alkalmazas               VARCHAR2(20),
    bszj_nyilvantartasi_szam NUMBER(15),
    felhasznalo              NUMBER(10),
    tipus                    VARCHAR2(2),
    megye                    VARCHAR2(2),
    foszam                   NUMBER(15),
    jelentes_tipus           VARCHAR2(2),
    alszam                   NUMBER(15),
    ati_id                   NUMBER(10),
    eljaras                  VARCHAR2(60),
    bszj_eltarto             VARCHAR2(20),
    iktatas_datum            DATE,
    idegen_felhasznalo       VARCHAR2(100),
    valasz                   VARCHAR2(10),
    CONSTRAINT ARCHIV_SZEMELY_ESEMENY_PK PRIMARY KEY (id)
);
CREATE USER DBA05 PASSWORD 'dba05pw' ADMIN;

-- person events of 2023 to archive (the other parts' rows are of 2024); 110002 is in the archive already
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110001, '123456788', TIMESTAMP '2023-06-01 09:00:00', '1', NULL, 1, '01', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110002, '100000010', TIMESTAMP '2023-06-02 10:30:00', '1', 10000001, 1, '34', '01', 123, '08', 1, NULL, NULL, NULL, DATE '2023-05-15', NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110003, '123456788', TIMESTAMP '2023-07-03 08:00:00', '3', NULL, NULL, '18', NULL, NULL, NULL, NULL, NULL, '1', NULL, NULL, 'kulso.rendszer', '1');
INSERT INTO ARCHIV.taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110002, '100000010', TIMESTAMP '2023-06-02 10:30:00', '1', 10000001, 1, '34', '01', 123, '08', 1, NULL, NULL, NULL, DATE '2023-05-15', NULL, NULL);

-- a KKSZB answer whose link code no TAJ person holds yet: processing it fails ('FH') until
-- KKSZB03_2 matches it to a person (KKSZB03: BM kapcsolati kód 1007)
INSERT INTO taj_bmk_kkszb_valasz_adatok (id, bkv_id, bm_kapcsolati_kod, sorszam, tranzakcio_tipus, feldolgozas_statusz, verzio, viselt_nev_veznev, viselt_nev_utonev1, szul_nev_veznev, szul_nev_utonev1, anyja_nev_veznev, anyja_nev_utonev1, szul_datum, szul_telepules, neme_kod, neme_nev, letrehozas_ido) VALUES (110001, 1, 1007, 1, 'V', 'FH', 1, 'PAPP', 'ÁDÁM', 'PAPP', 'ÁDÁM', 'KISS', 'ILONA', DATE '1975-05-05', 'SZEGED', 'F', 'Férfi', TIMESTAMP '2024-03-05 08:00:00');
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (110001, 'BVA', 110001, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-05 10:00:00', NULL, 'Nincs TAJ személy a kapcsolati kóddal', 1, NULL);

-- a BM person not yet paired with a TAJ person (OP03_1), with an error of its own
INSERT INTO taj_bmk_szemelyek (id, bm_kapcsolat, vezeteknev, utonev1, viselt_vezeteknev, viselt_utonev1, szuletes_datum, szuletesi_helye, neme, anyja_vezetekneve, anyja_utoneve1, karbantartas_datum) VALUES (110001, 1008, 'FEHÉR', 'GÁBOR', 'FEHÉR', 'GÁBOR', DATE '1980-08-08', 'GYŐR', 'F', 'FEKETE', 'ROZÁLIA', DATE '2024-03-06');
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (110002, 'BM', 110001, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-06 10:00:00', NULL, 'Nincs párja', 1, NULL);

-- the BM register's person data OP05 lists
ALTER TABLE taj_bmk_szemelyek ADD (
    viselt_dr_hasznalat VARCHAR2(2),
    nev_hasznalat VARCHAR2(2),
    bm_viselt_nev_erveny_datum DATE,
    bm_viselt_nev_atvez_datum DATE,
    dr_hasznalat VARCHAR2(2),
    bm_szul_nev_erveny_datum DATE,
    bm_szul_nev_atvez_datum DATE,
    bm_neme_valtozas_datum DATE,
    bm_neme_atvezetes_datum DATE,
    szuletesi_hely_orszag_neve VARCHAR2(100),
    szuletes_kerulet VARCHAR2(100),
    anyja_dr_hasznalat VARCHAR2(2),
    bm_anyja_neve_erveny_datum DATE,
    bm_anyja_neve_atvez_datum DATE,
    allampolgarsag VARCHAR2(100),
    bm_allampolgarsag_erv_datum DATE,
    bm_allampolgarsag_atv_datum DATE,
    lako_iranyitoszam VARCHAR2(10),
    lako_telepules VARCHAR2(100),
    lako_telep_ker VARCHAR2(100),
    lako_kozteruletnev VARCHAR2(100),
    lako_kozterulet_jelleg VARCHAR2(100),
    lako_hazszam VARCHAR2(100),
    lako_epulet VARCHAR2(100),
    lako_lepcsohaz VARCHAR2(100),
    lako_szint VARCHAR2(100),
    lako_ajto VARCHAR2(100),
    lako_bejelentkezes_datum DATE,
    lako_kijelentkezes_datum DATE,
    lako_fiktiv_datum DATE,
    bm_lako_atvezetes_datum DATE,
    tart_iranyitoszam VARCHAR2(10),
    tart_telepules VARCHAR2(100),
    tart_telep_ker VARCHAR2(100),
    tart_kozteruletnev VARCHAR2(100),
    tart_kozterulet_jelleg VARCHAR2(100),
    tart_hazszam VARCHAR2(100),
    tart_epulet VARCHAR2(100),
    tart_lepcsohaz VARCHAR2(100),
    tart_szint VARCHAR2(100),
    tart_ajto VARCHAR2(100),
    tart_bejelentkezes_datum DATE,
    tart_kijelentkezes_datum DATE,
    tart_fiktiv_datum DATE,
    bm_tart_atvezetes_datum DATE,
    csaladi_allapot VARCHAR2(100),
    bm_csaladi_all_erveny_datum DATE,
    bm_csaladi_all_atvez_datum DATE,
    ujszulott VARCHAR2(2),
    dokumentum VARCHAR2(100),
    halalozas_datum DATE,
    halalozasi_hely_orszag_neve VARCHAR2(100),
    halalozasi_hely VARCHAR2(100),
    halalozas_kerulet VARCHAR2(100),
    bm_nyilvantartas_jogcime VARCHAR2(100),
    bm_nyt_jogcim_erveny_datum DATE,
    bm_nyt_jogcim_atvez_datum DATE,
    passziv VARCHAR2(2),
    passzivalas_datum DATE,
    bm_passzivalas_atvez_datum DATE,
    kulf_tart_kezd DATE,
    kulf_tart_vege DATE,
    egt_tart_datum DATE,
    nevkulcs VARCHAR2(100),
    megujdat DATE
);
UPDATE taj_bmk_szemelyek SET lako_iranyitoszam = '1051', lako_telepules = 'BUDAPEST', lako_kozteruletnev = 'NÁDOR', lako_kozterulet_jelleg = 'UTCA', lako_hazszam = '1.', allampolgarsag = 'HUN' WHERE id = 1;

-- checks of the external TAJ checking interface (application 1215) by the interface user KULSO1 (URF01_4_1)
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110011, '123456788', TIMESTAMP '2024-03-10 09:00:00', '1215', NULL, 8, '71', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '1');
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110012, '100000010', TIMESTAMP '2024-03-11 10:00:00', '1215', NULL, 8, '73', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '3');

-- runs of the scheduled archiving and e-form jobs (URF02_6_1)
INSERT INTO taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) VALUES (110001, 'EFORM_ELEMZES', 'FK', 'Lefutott', TIMESTAMP '2024-03-02 02:00:00');
INSERT INTO taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) VALUES (110002, 'NAPLOADAT_ARCHIVALAS', 'FK', 'Lefutott', TIMESTAMP '2024-03-03 02:00:00');
INSERT INTO taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) VALUES (110003, 'KULSOADATSZOLG_ARCHIVALAS', 'FH', 'Hiba', TIMESTAMP '2024-03-04 02:00:00');

-- an error of the waiting BM person FEHÉR GÁBOR that OP05 may delete (its remark names the unique key)
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (110003, 'BMS', 110001, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-06 10:30:00', NULL, 'SZM_1_UK egyedi kulcs ütközés', 1, NULL);

-- TAJ persons without a BM link code whose data match the waiting BM rows, so the screens' own
-- searches find them to match: FEHÉR GÁBOR (BM person 110001: OP03_1, OP03 / OP03_2) and PAPP ÁDÁM
-- (KKSZB answer 110001: KKSZB03_2)
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110500, 'FEHÉR', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110501, 'FEKETE', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110502, 'PAPP', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110500, 'ROZÁLIA', '2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110501, 'ÁDÁM', '1', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_eredendo_telepulesek (id, nev, ore_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110500, 'GYŐR', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_eredendo_telepulesek (id, nev, ore_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110501, 'SZEGED', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, ore_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, belfoldi, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110500, '110500012', 110500, 9, DATE '1980-08-08', 110500, 1, '1', 110501, 110500, 'FEHÉRGÁBOR', '1', 'FEHÉR', 'GÁBOR', 'SZ110500', '1', '1', 1, NULL, 'I', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, ore_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, belfoldi, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (110501, '110500029', 110502, 110501, DATE '1975-05-05', 110501, 1, '1', 6, 6, 'PAPPÁDÁM', '1', 'PAPP', 'ÁDÁM', 'SZ110501', '1', '1', 1, NULL, 'I', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

-- the external data service application (431) and a look-up of KRTADMIN in it that answered the
-- data service 1: URF01_1_1 opens its details in KA_11_1
INSERT INTO KRT_ALKALMAZASOK (ID, MEGNEVEZES, MAX_FELHASZNALO, AKT_FELHASZNALO, KEP, JELZO, FEJLEC, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (431, 'KÜLSŐ ADATSZOLGÁLTATÓ ALKALMAZÁS', 20, 0, 'menuBackground.jpg', NULL, 'Külső adatszolgáltatás', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (110021, '123456788', TIMESTAMP '2024-03-12 11:00:00', '431', NULL, 1, '18', NULL, NULL, NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL);

-- columns URF02_22 (report items: the pension fund's name) and URF02_23 (relations: the current
-- relation, reversal flag) list
ALTER TABLE taj_bsj_tetelek ADD penztarnev VARCHAR2(100);
UPDATE taj_bsj_tetelek t SET penztarnev = (SELECT n.penztarnev FROM taj_bsj_nyugdijpenztarak n WHERE n.penztarkod = t.penztarkod);
ALTER TABLE taj_bsj_jogviszonyok ADD (akt_jgv_id NUMBER(10), sztorno VARCHAR2(1));
UPDATE taj_bsj_jogviszonyok SET akt_jgv_id = id, sztorno = 'N';
