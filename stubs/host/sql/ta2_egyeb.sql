-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: file handling (directories, files, runs), interfaces and their tests, alarms (riasztas), BSZJ clerk sessions.

-- directories of the file exchange (struktura_tipus: krt_kodtarak 'STRUKTÚRA TÍPUS TAJ'; knt_id: the related directory)
CREATE TABLE taj_fjl_konyvtarak (
    id              NUMBER(10),
    konyvtar        VARCHAR2(200),
    konyvtar_tipus  VARCHAR2(2),
    struktura_tipus VARCHAR2(2),
    adatforras      VARCHAR2(2),
    mep_megyekod    VARCHAR2(2),
    knt_id          NUMBER(10),
    letrehozo       NUMBER(10),
    letrehozas_ido  TIMESTAMP,
    modosito        NUMBER(10),
    modositas_ido   TIMESTAMP,
    CONSTRAINT TAJ_FJL_KONYVTARAK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_fjl_konyvtarak_seq START WITH 1000;

-- runs of the file jobs
CREATE TABLE taj_fjl_futas_naplok (
    id                NUMBER(10),
    parameter         VARCHAR2(200),
    futas_kezdete_ido TIMESTAMP,
    futas_vege_ido    TIMESTAMP,
    megjegyzes        VARCHAR2(400),
    letrehozo         NUMBER(10),
    letrehozas_ido    TIMESTAMP,
    modosito          NUMBER(10),
    modositas_ido     TIMESTAMP,
    CONSTRAINT TAJ_FJL_FUTAS_NAPLOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_fjl_futas_naplok_seq START WITH 1000;

-- files received and sent (allapot 'K' catalogued, 'F' in process, 'H' faulty, 'D' duplicate, 'O' done)
CREATE TABLE taj_fjl_fajlok (
    id                      NUMBER(10),
    azonosito               VARCHAR2(100),
    meret                   NUMBER(15),
    eloallitas_ido          TIMESTAMP,
    ftn_id                  NUMBER(10),
    knt_id                  NUMBER(10),
    hivatkozott_azonosito   VARCHAR2(100),
    erkezes_ido             TIMESTAMP,
    kuldes_ido              TIMESTAMP,
    archivalas_ido          TIMESTAMP,
    feldolgozas_kezdete_ido TIMESTAMP,
    tetelszam               NUMBER(15),
    jo_tetelszam            NUMBER(15),
    hibas_tetelszam         NUMBER(15),
    allapot                 VARCHAR2(1),
    megjegyzes              VARCHAR2(400),
    kijelol_boo             VARCHAR2(1),
    tartalom                BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_FJL_FAJLOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_fjl_fajlok_seq START WITH 1000;

-- interface calls allowed per application (alkalmazas: krt_kodtarak 'ALKALMAZÁS', eljaras: 'ELJÁRÁS TAJ', input: 'MEZŐK CSOPORT TAJ')
CREATE TABLE taj_int_interfeszek (
    id                         NUMBER(10),
    alkalmazas                 VARCHAR2(20),
    eljaras                    VARCHAR2(60),
    input                      VARCHAR2(2),
    jelszo                     VARCHAR2(100),
    tnu                        VARCHAR2(20),
    letrehozo                  NUMBER(10),
    letrehozas_ido             TIMESTAMP,
    modosito                   NUMBER(10),
    modositas_ido              TIMESTAMP,
    jovahagyva_boo             VARCHAR2(1),
    jovahagyo                  NUMBER(10),
    jovahagyas_ido             TIMESTAMP,
    jovahagyo_erv              NUMBER(10),
    jovahagyas_erv_ido         TIMESTAMP,
    erv_kezd_datum             DATE,
    erv_vege_datum             DATE,
    ervtelenre_kijeloles_datum DATE,
    CONSTRAINT TAJ_INT_INTERFESZEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_int_interfeszek_seq START WITH 1000;

-- outgoing fields of an interface (adat: krt_kodtarak 'MEZŐK SZM TAJ')
CREATE TABLE taj_int_interfesz_adatok (
    id             NUMBER(10),
    int_id         NUMBER(10),
    sorszam        NUMBER(15),
    adat           VARCHAR2(60),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_INT_INTERFESZ_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_int_interfesz_adatok_seq START WITH 1000;

-- response time tests
CREATE TABLE taj_int_tesztek (
    id             NUMBER(10),
    teszt_ido      TIMESTAMP,
    fel_id         NUMBER(10),
    alk_id         NUMBER(10),
    kli            NUMBER(15),
    sek            NUMBER(15),
    sev            NUMBER(15),
    klv            NUMBER(15),
    teszt_tipus    VARCHAR2(2),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_INT_TESZTEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_int_tesztek_seq START WITH 1000;

-- people told about alarms
CREATE TABLE taj_ria_figyelok (
    id                  NUMBER(10),
    nev                 VARCHAR2(100),
    email               VARCHAR2(100),
    kell_emailt_kuldeni VARCHAR2(1),
    telefonszam         VARCHAR2(30),
    kell_smst_kuldeni   VARCHAR2(1),
    megjegyzes          VARCHAR2(400),
    letrehozo           NUMBER(10),
    letrehozas_ido      TIMESTAMP,
    modosito            NUMBER(10),
    modositas_ido       TIMESTAMP,
    CONSTRAINT TAJ_RIA_FIGYELOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ria_figyelok_seq START WITH 1000;

-- alarm conditions per entitlement colour (TajRiaFeltetelekRec)
CREATE TABLE taj_ria_feltetelek (
    id                          NUMBER(10),
    adat_frissites_engedelyezve VARCHAR2(1),
    riasztas_be                 VARCHAR2(1),
    riasztas_uz                 VARCHAR2(400),
    zold_iranyado_db            NUMBER(15),
    zold_abszolut_tures_db      NUMBER(15),
    zold_abszolut_tures_db_be   VARCHAR2(1),
    zold_abszolut_tures_db_uz   VARCHAR2(400),
    zold_abszolut_tures_szk     NUMBER(15),
    zold_abszolut_tures_szk_be  VARCHAR2(1),
    zold_abszolut_tures_szk_uz  VARCHAR2(400),
    zold_relativ_tures_db       NUMBER(15),
    zold_relativ_tures_db_be    VARCHAR2(1),
    zold_relativ_tures_db_uz    VARCHAR2(400),
    zold_relativ_tures_szk      NUMBER(15),
    zold_relativ_tures_szk_be   VARCHAR2(1),
    zold_relativ_tures_szk_uz   VARCHAR2(400),
    piros_iranyado_db           NUMBER(15),
    piros_abszolut_tures_db     NUMBER(15),
    piros_abszolut_tures_db_be  VARCHAR2(1),
    piros_abszolut_tures_db_uz  VARCHAR2(400),
    piros_abszolut_tures_szk    NUMBER(15),
    piros_abszolut_tures_szk_be VARCHAR2(1),
    piros_abszolut_tures_szk_uz VARCHAR2(400),
    piros_relativ_tures_db      NUMBER(15),
    piros_relativ_tures_db_be   VARCHAR2(1),
    piros_relativ_tures_db_uz   VARCHAR2(400),
    piros_relativ_tures_szk     NUMBER(15),
    piros_relativ_tures_szk_be  VARCHAR2(1),
    piros_relativ_tures_szk_uz  VARCHAR2(400),
    sarga_iranyado_db           NUMBER(15),
    sarga_abszolut_tures_db     NUMBER(15),
    sarga_abszolut_tures_db_be  VARCHAR2(1),
    sarga_abszolut_tures_db_uz  VARCHAR2(400),
    sarga_abszolut_tures_szk    NUMBER(15),
    sarga_abszolut_tures_szk_be VARCHAR2(1),
    sarga_abszolut_tures_szk_uz VARCHAR2(400),
    sarga_relativ_tures_db      NUMBER(15),
    sarga_relativ_tures_db_be   VARCHAR2(1),
    sarga_relativ_tures_db_uz   VARCHAR2(400),
    sarga_relativ_tures_szk     NUMBER(15),
    sarga_relativ_tures_szk_be  VARCHAR2(1),
    sarga_relativ_tures_szk_uz  VARCHAR2(400),
    barna_iranyado_db           NUMBER(15),
    barna_abszolut_tures_db     NUMBER(15),
    barna_abszolut_tures_db_be  VARCHAR2(1),
    barna_abszolut_tures_db_uz  VARCHAR2(400),
    barna_abszolut_tures_szk    NUMBER(15),
    barna_abszolut_tures_szk_be VARCHAR2(1),
    barna_abszolut_tures_szk_uz VARCHAR2(400),
    barna_relativ_tures_db      NUMBER(15),
    barna_relativ_tures_db_be   VARCHAR2(1),
    barna_relativ_tures_db_uz   VARCHAR2(400),
    barna_relativ_tures_szk     NUMBER(15),
    barna_relativ_tures_szk_be  VARCHAR2(1),
    barna_relativ_tures_szk_uz  VARCHAR2(400),
    kek_iranyado_db             NUMBER(15),
    kek_abszolut_tures_db       NUMBER(15),
    kek_abszolut_tures_db_be    VARCHAR2(1),
    kek_abszolut_tures_db_uz    VARCHAR2(400),
    kek_abszolut_tures_szk      NUMBER(15),
    kek_abszolut_tures_szk_be   VARCHAR2(1),
    kek_abszolut_tures_szk_uz   VARCHAR2(400),
    kek_relativ_tures_db        NUMBER(15),
    kek_relativ_tures_db_be     VARCHAR2(1),
    kek_relativ_tures_db_uz     VARCHAR2(400),
    kek_relativ_tures_szk       NUMBER(15),
    kek_relativ_tures_szk_be    VARCHAR2(1),
    kek_relativ_tures_szk_uz    VARCHAR2(400),
    utolso_riasztas_datuma      DATE,
    riasztas_proba_idokoz       NUMBER(15),
    proba_riasztas_uz           VARCHAR2(400),
    letrehozo                   NUMBER(10),
    letrehozas_ido              TIMESTAMP,
    modosito                    NUMBER(10),
    modositas_ido               TIMESTAMP,
    CONSTRAINT TAJ_RIA_FELTETELEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ria_feltetelek_seq START WITH 1000;

-- alarm measurements (TajRiaMeresekRec)
CREATE TABLE taj_ria_meresek (
    id                     NUMBER(10),
    meres_idopont          TIMESTAMP,
    zold_szamolt_db        NUMBER(15),
    zold_szamolt_elozo_db  NUMBER(15),
    piros_szamolt_db       NUMBER(15),
    piros_szamolt_elozo_db NUMBER(15),
    sarga_szamolt_db       NUMBER(15),
    sarga_szamolt_elozo_db NUMBER(15),
    barna_szamolt_db       NUMBER(15),
    barna_szamolt_elozo_db NUMBER(15),
    kek_szamolt_db         NUMBER(15),
    kek_szamolt_elozo_db   NUMBER(15),
    letrehozo              NUMBER(10),
    letrehozas_ido         TIMESTAMP,
    modosito               NUMBER(10),
    modositas_ido          TIMESTAMP,
    CONSTRAINT TAJ_RIA_MERESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ria_meresek_seq START WITH 1000;

-- BSZJ clerks' work sessions (felhsznalo_id spelled as the client's SQL has it)
CREATE TABLE taj_bszj_ugyint (
    id            NUMBER(10),
    azonosito     VARCHAR2(60),
    felhsznalo_id NUMBER(10),
    kidopont_ido  TIMESTAMP,
    vidopont_ido  TIMESTAMP,
    CONSTRAINT TAJ_BSZJ_UGYINT_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bszj_ugyint_seq START WITH 1000;


INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'bejovo/bszj', 'B', 'T1', '1', '01', 2, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'kimeno/bszj', 'K', 'T2', '1', '01', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'bejovo/csoportos', 'B', 'CS', '2', '01', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'BSZJ', TIMESTAMP '2024-01-15 08:00:00', TIMESTAMP '2024-01-15 08:10:00', 'Rendben', 1, TIMESTAMP '2024-01-15 08:00:00', 1, TIMESTAMP '2024-01-15 08:00:00');
INSERT INTO taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'BSZJ', TIMESTAMP '2024-02-01 08:00:00', NULL, 'Fut', 1, TIMESTAMP '2024-02-01 08:00:00', 1, TIMESTAMP '2024-02-01 08:00:00');

INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, hivatkozott_azonosito, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, megjegyzes, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'T1BSZJ0000123.xml', 2048, TIMESTAMP '2024-01-15 07:00:00', 1, 1, NULL, TIMESTAMP '2024-01-15 07:30:00', NULL, TIMESTAMP '2024-01-15 08:00:00', 2, 2, 0, 'O', NULL, X'3c42535a4a303820464f535a414d3d2230303030313233222f3e', 1, TIMESTAMP '2024-01-15 07:30:00', 1, TIMESTAMP '2024-01-15 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, hivatkozott_azonosito, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, megjegyzes, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'T2BSZJ0000124.xml', 4096, TIMESTAMP '2024-02-01 07:00:00', 2, 1, NULL, TIMESTAMP '2024-02-01 07:30:00', NULL, TIMESTAMP '2024-02-01 08:00:00', 3, 2, 1, 'F', 'Feldolgozás alatt', X'3c42535a4a303820464f535a414d3d2230303030313234222f3e', 1, TIMESTAMP '2024-02-01 07:30:00', 1, TIMESTAMP '2024-02-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, hivatkozott_azonosito, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, megjegyzes, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'CS20240301.csv', 512, TIMESTAMP '2024-03-01 07:00:00', 2, 3, NULL, TIMESTAMP '2024-03-01 07:30:00', NULL, NULL, 2, 2, 0, 'K', NULL, X'3132333435363738383b4b4f56c3814353204ac3814e4f53', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, hivatkozott_azonosito, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, megjegyzes, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'ATO20240302.dat', 256, TIMESTAMP '2024-03-02 07:00:00', 2, 1, NULL, TIMESTAMP '2024-03-02 07:30:00', NULL, NULL, 1, 0, 0, 'K', 'Átoltásra vár', X'41544f3b313233343536373838', 1, TIMESTAMP '2024-03-02 07:30:00', 1, TIMESTAMP '2024-03-02 07:30:00');

INSERT INTO taj_int_interfeszek (id, alkalmazas, eljaras, input, jelszo, tnu, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, '3', '1', 'T', 'kulso-jelszo', 'KA01', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_int_interfeszek (id, alkalmazas, eljaras, input, jelszo, tnu, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, '1', '1', 'H', 'taj-jelszo', 'TAJ01', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_int_interfeszek (id, alkalmazas, eljaras, input, jelszo, tnu, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (3, '2', '2', 'T', 'bszj-jelszo', 'BSZJ01', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00', NULL, NULL, NULL, DATE '2024-03-01', NULL, NULL);

INSERT INTO taj_int_interfesz_adatok (id, int_id, sorszam, adat, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, 1, 'TAJ', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_int_interfesz_adatok (id, int_id, sorszam, adat, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 1, 2, 'NEV', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_int_interfesz_adatok (id, int_id, sorszam, adat, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 2, 1, 'TAJ', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_int_tesztek (id, teszt_ido, fel_id, alk_id, kli, sek, sev, klv, teszt_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, TIMESTAMP '2024-03-01 10:00:00', 1, 1, 120, 80, 60, 30, 'T', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_int_tesztek (id, teszt_ido, fel_id, alk_id, kli, sek, sev, klv, teszt_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, TIMESTAMP '2024-03-02 10:00:00', 1, 1, 150, 90, 70, 35, 'B', 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');

INSERT INTO taj_ria_figyelok (id, nev, email, kell_emailt_kuldeni, telefonszam, kell_smst_kuldeni, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'Ügyeletes Üzemeltető', 'ugyelet@example.hu', 'I', '+36-30-111-1111', 'N', 'Munkaidőben', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ria_figyelok (id, nev, email, kell_emailt_kuldeni, telefonszam, kell_smst_kuldeni, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'Rendszergazda Rita', 'rita@example.hu', 'N', '+36-30-222-2222', 'I', NULL, 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

INSERT INTO taj_ria_feltetelek (id, adat_frissites_engedelyezve, riasztas_be, riasztas_uz, zold_iranyado_db, zold_abszolut_tures_db, zold_abszolut_tures_db_be, zold_relativ_tures_szk, zold_relativ_tures_szk_be, piros_iranyado_db, piros_abszolut_tures_db, piros_abszolut_tures_db_be, piros_relativ_tures_szk, piros_relativ_tures_szk_be, sarga_iranyado_db, sarga_abszolut_tures_db, sarga_abszolut_tures_db_be, sarga_relativ_tures_szk, sarga_relativ_tures_szk_be, barna_iranyado_db, barna_abszolut_tures_db, barna_abszolut_tures_db_be, barna_relativ_tures_szk, barna_relativ_tures_szk_be, kek_iranyado_db, kek_abszolut_tures_db, kek_abszolut_tures_db_be, kek_relativ_tures_szk, kek_relativ_tures_szk_be, utolso_riasztas_datuma, riasztas_proba_idokoz, proba_riasztas_uz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'I', 'I', 'Eltérés a jogosultsági színek számában', 5000, 250, 'I', 10, 'N', 4000, 200, 'I', 10, 'N', 3000, 150, 'I', 10, 'N', 2000, 100, 'I', 10, 'N', 1000, 50, 'I', 10, 'N', TIMESTAMP '2024-02-20 06:00:00', 60, 'Próbariasztás', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

INSERT INTO taj_ria_meresek (id, meres_idopont, zold_szamolt_db, zold_szamolt_elozo_db, piros_szamolt_db, piros_szamolt_elozo_db, sarga_szamolt_db, sarga_szamolt_elozo_db, barna_szamolt_db, barna_szamolt_elozo_db, kek_szamolt_db, kek_szamolt_elozo_db, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, TIMESTAMP '2024-03-01 06:00:00', 4980, 4950, 3990, 4010, 3005, 2990, 1990, 2000, 1002, 998, 1, TIMESTAMP '2024-03-01 06:00:00', 1, TIMESTAMP '2024-03-01 06:00:00');
INSERT INTO taj_ria_meresek (id, meres_idopont, zold_szamolt_db, zold_szamolt_elozo_db, piros_szamolt_db, piros_szamolt_elozo_db, sarga_szamolt_db, sarga_szamolt_elozo_db, barna_szamolt_db, barna_szamolt_elozo_db, kek_szamolt_db, kek_szamolt_elozo_db, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, TIMESTAMP '2024-03-02 06:00:00', 4990, 4980, 4100, 3990, 3001, 3005, 1995, 1990, 1001, 1002, 1, TIMESTAMP '2024-03-02 06:00:00', 1, TIMESTAMP '2024-03-02 06:00:00');

INSERT INTO taj_bszj_ugyint (id, azonosito, felhsznalo_id, kidopont_ido, vidopont_ido) VALUES (1, 'BSZJ-2024-03-01-1', 1, TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-01 16:00:00');
INSERT INTO taj_bszj_ugyint (id, azonosito, felhsznalo_id, kidopont_ido, vidopont_ido) VALUES (2, 'BSZJ-2024-03-02-1', 1, TIMESTAMP '2024-03-02 08:00:00', TIMESTAMP '2024-03-02 12:30:00');
