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
