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
INSERT INTO taj_bmk_szemelyek (id, bm_kapcsolat, vezeteknev, utonev1, szuletes_datum, szuletesi_helye, neme, anyja_vezetekneve, anyja_utoneve1, karbantartas_datum) VALUES (110001, 1008, 'FEHÉR', 'GÁBOR', DATE '1980-08-08', 'GYŐR', 'F', 'FEKETE', 'ROZÁLIA', DATE '2024-03-06');
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (110002, 'BM', 110001, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-06 10:00:00', NULL, 'Nincs párja', 1, NULL);
