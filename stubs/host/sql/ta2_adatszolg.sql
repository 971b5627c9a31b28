-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: data services (ATI): requests, legal bases in use, data groups, person event log, external requests (WTB/KA), eForm (SZEJADM) forms, employer register view.

-- data requests allowed per organisation (prt_id: krt_szervezetek) and legal basis (aja_id: taj_ati_jogalapok); ids 20001-20003 are the FIX_ERINTETT requests the client names by id
CREATE TABLE taj_ati_adat_igenyek (
    id                         NUMBER(10),
    prt_id                     NUMBER(10),
    aja_id                     NUMBER(10),
    mepkod                     VARCHAR2(2),
    igeny_nev                  VARCHAR2(100),
    megnevezes                 VARCHAR2(200),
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
    CONSTRAINT TAJ_ATI_ADAT_IGENYEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_adat_igenyek_seq START WITH 1000;

-- data groups that can be given out
CREATE TABLE taj_ati_adatcsoportok (
    id       NUMBER(10),
    adat     VARCHAR2(100),
    funkcio  VARCHAR2(60),
    forras   VARCHAR2(60),
    elemi    VARCHAR2(1),
    kiadhato VARCHAR2(1),
    sorrend  NUMBER(15),
    CONSTRAINT TAJ_ATI_ADATCSOPORTOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_adatcsoportok_seq START WITH 1000;

-- data groups of a data request (adi_id: taj_ati_adat_igenyek)
CREATE TABLE taj_ati_szolgaltatando_adatok (
    id             NUMBER(10),
    adi_id         NUMBER(10),
    acs_id         NUMBER(10),
    tipus          VARCHAR2(1),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_ATI_SZOLGALTATANDO_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_szolgaltatando_adatok_seq START WITH 1000;

-- data services given (iktatoszam: mepkod-foszam-16-00000/iktatas_datum); engedelyzes_datum spelled as the client's SQL has it
CREATE TABLE taj_ati_adatszolgaltatasok (
    id                NUMBER(10),
    adi_id            NUMBER(10),
    eka_id            NUMBER(10),
    ig_prt_id         NUMBER(10),
    mepkod            VARCHAR2(2),
    foszam            VARCHAR2(7),
    iktatas_datum     DATE,
    hivatkozas_kulso  VARCHAR2(100),
    hivatkozas_belso  VARCHAR2(100),
    lekerdezes_celja  VARCHAR2(400),
    bejegyzes_tipus   VARCHAR2(2),
    adatkero_nev      VARCHAR2(200),
    adatkero_adosz    VARCHAR2(13),
    adatkero_taj      VARCHAR2(9),
    adoszam           VARCHAR2(13),
    taj               VARCHAR2(9),
    targy_megnevezes  VARCHAR2(200),
    adatgyujt_tipus   VARCHAR2(2),
    leiras            VARCHAR2(400),
    jovedelem         VARCHAR2(1),
    nyilv_szam        NUMBER(15),
    kiadhato          VARCHAR2(1),
    engedelyezve_boo  VARCHAR2(1),
    engedelyezo_neve  VARCHAR2(100),
    beosztas          VARCHAR2(100),
    engedelyzes_datum DATE,
    lezarva           VARCHAR2(1),
    letrehozo         NUMBER(10),
    letrehozas_ido    TIMESTAMP,
    modosito          NUMBER(10),
    modositas_ido     TIMESTAMP,
    CONSTRAINT TAJ_ATI_ADATSZOLGALTATASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_adatszolgaltatasok_seq START WITH 1000;

-- data groups actually given in a service
CREATE TABLE taj_ati_szolgaltatott_adatok (
    id             NUMBER(10),
    ati_id         NUMBER(10),
    sda_id         NUMBER(10),
    tol_datum      DATE,
    ig_datum       DATE,
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_ATI_SZOLGALTATOTT_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_szolgaltatott_adatok_seq START WITH 1000;

-- work rows of a request (van_adat '0' data found, '1' not kept, '2' not identified, '3' hidden)
CREATE TABLE taj_ati_megkereses_munkak (
    id              NUMBER(10),
    ati_id          NUMBER(10),
    elem_sorszama   NUMBER(15),
    sor             NUMBER(15),
    soros           NUMBER(15),
    taj             VARCHAR2(9),
    taj_nyilvszam   VARCHAR2(20),
    nyilv_szam      NUMBER(15),
    hasznalt_nev    VARCHAR2(200),
    adat_nev        VARCHAR2(100),
    adat            VARCHAR2(400),
    van_adat        VARCHAR2(1),
    kulso_azonosito VARCHAR2(40),
    letrehozo       NUMBER(10),
    letrehozas_ido  TIMESTAMP,
    modosito        NUMBER(10),
    modositas_ido   TIMESTAMP,
    CONSTRAINT TAJ_ATI_MEGKERESES_MUNKAK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_megkereses_munkak_seq START WITH 1000;

-- the person event log (tipus: krt_kodtarak 'ESEMÉNY TÍPUS TAJ'; alkalmazas: krt_alkalmazasok id as text)
CREATE TABLE taj_ati_szemely_esemeny (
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
    CONSTRAINT TAJ_ATI_SZEMELY_ESEMENY_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_szemely_esemeny_seq START WITH 1000;

-- archived person events
CREATE TABLE taj_ati_szemely_esemeny_arch (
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
    CONSTRAINT TAJ_ATI_SZEMELY_ESEMENY_ARCH_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_szemely_esemeny_arch_seq START WITH 1000;

-- external requests registered in the filing system (bek_tip 'F' employer, 'T' person)
CREATE TABLE wtb_ka_iktatasok (
    id         NUMBER(10),
    megye      VARCHAR2(2),
    ikt_szam   VARCHAR2(7),
    ikt_dat    DATE,
    ikt_szoveg VARCHAR2(200),
    targy      VARCHAR2(10),
    kodnev     VARCHAR2(200),
    bek_tip    VARCHAR2(1),
    bek_azon   VARCHAR2(20),
    bek_nev    VARCHAR2(200),
    bek_irsz   VARCHAR2(4),
    bek_hely   VARCHAR2(60),
    bek_kter   VARCHAR2(100),
    bek_hsz    VARCHAR2(20),
    elint_dat  DATE,
    CONSTRAINT WTB_KA_IKTATASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE wtb_ka_iktatasok_seq START WITH 1000;

-- electronic forms received (SZEJADM)
CREATE TABLE szejadm_hk_nyomtatvany (
    id                   NUMBER(10),
    id_nyomtatvany_tipus NUMBER(10),
    statusz              VARCHAR2(2),
    hkp_nev              VARCHAR2(200),
    hkp_email            VARCHAR2(100),
    hkp_erk_szam         VARCHAR2(40),
    ikt_szam             VARCHAR2(40),
    ikt_dat              DATE,
    kneve                VARCHAR2(200),
    kado                 VARCHAR2(20),
    vneve                VARCHAR2(200),
    v_csat               VARCHAR2(1),
    CONSTRAINT SZEJADM_HK_NYOMTATVANY_PK PRIMARY KEY (id)
);
CREATE SEQUENCE szejadm_hk_nyomtatvany_seq START WITH 1000;

-- answers to the electronic forms
CREATE TABLE szejadm_hk_nyomtatvany_valasz (
    id             NUMBER(10),
    id_nyomtatvany NUMBER(10),
    fajl_nev       VARCHAR2(100),
    datum          DATE,
    fajl           BLOB,
    CONSTRAINT SZEJADM_HK_NYOMTATVANY_VALASZ_PK PRIMARY KEY (id)
);
CREATE SEQUENCE szejadm_hk_nyomtatvany_valasz_seq START WITH 1000;

-- processing of the electronic forms (id: szejadm_hk_nyomtatvany.id)
CREATE TABLE taj_eka_nyomtatvany_adatok (
    id                       NUMBER(10),
    feldolgozas_statusz      VARCHAR2(2),
    ugyintezohoz_kerult      VARCHAR2(1),
    ugyintezoi_elektr_valasz VARCHAR2(4000),
    CONSTRAINT TAJ_EKA_NYOMTATVANY_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_eka_nyomtatvany_adatok_seq START WITH 1000;

-- the employer register (a view in the real system)
CREATE TABLE foglalk_foglalkoztatok_view (
    nyilv_szam   NUMBER(15),
    megnevezes   VARCHAR2(200),
    ado_szam     VARCHAR2(13),
    ir_szam      VARCHAR2(4),
    helyseg      VARCHAR2(60),
    kozterulet   VARCHAR2(100),
    hazszam      VARCHAR2(20),
    kifizetohely VARCHAR2(1),
    CONSTRAINT FOGLALK_FOGLALKOZTATOK_VIEW_PK PRIMARY KEY (nyilv_szam)
);


INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, 4, 1, '01', 'Bírósági megkeresés', 'Bíróság adatigénye', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, 4, 2, '01', 'Rendőrségi megkeresés', 'Rendőrség adatigénye', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (3, 9, 1, '13', 'Önkormányzati megkeresés', 'Önkormányzat adatigénye', 1, TIMESTAMP '2024-01-05 10:00:00', 1, TIMESTAMP '2024-01-05 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (20001, 1, 4, NULL, 'FIX_ERINTETT_1', 'Az érintett adatigénye (1)', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (20002, 1, 5, NULL, 'FIX_ERINTETT_2', 'Az érintett adatigénye (2)', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (20003, 1, 6, NULL, 'FIX_ERINTETT_3', 'Az érintett adatigénye (3)', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);

INSERT INTO taj_ati_adatcsoportok (id, adat, funkcio, forras, elemi, kiadhato, sorrend) VALUES (1, 'TAJ-szám', 'TAJ', 'SZM', '3', '1', 1);
INSERT INTO taj_ati_adatcsoportok (id, adat, funkcio, forras, elemi, kiadhato, sorrend) VALUES (2, 'Név', 'NEV', 'SZM', '3', '1', 2);
INSERT INTO taj_ati_adatcsoportok (id, adat, funkcio, forras, elemi, kiadhato, sorrend) VALUES (3, 'Lakcím', 'CIM', 'SZM', '3', '1', 3);
INSERT INTO taj_ati_adatcsoportok (id, adat, funkcio, forras, elemi, kiadhato, sorrend) VALUES (4, 'Jogviszony', 'JGV', 'BSZJ', '1', '1', 4);
INSERT INTO taj_ati_adatcsoportok (id, adat, funkcio, forras, elemi, kiadhato, sorrend) VALUES (10021, 'Foglalkoztató', 'FGL', 'BSZJ', '3', '1', 5);

INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, 1, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 1, 2, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 1, 3, 'N', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 2, 1, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, 2, 4, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

INSERT INTO taj_ati_adatszolgaltatasok (id, adi_id, eka_id, ig_prt_id, mepkod, foszam, iktatas_datum, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja, adatkero_nev, adoszam, taj, adatgyujt_tipus, kiadhato, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, lezarva, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, NULL, 4, '01', '0000501', DATE '2024-03-01', 'B.123/2024', 'BEL-1', 'Peres eljárás', 'Fővárosi Törvényszék', NULL, '123456788', NULL, 'I', 'I', 'Dr. Példa Béla', 'osztályvezető', DATE '2024-03-01', 'N', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_adatszolgaltatasok (id, adi_id, eka_id, ig_prt_id, mepkod, foszam, iktatas_datum, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja, adatkero_nev, adoszam, taj, adatgyujt_tipus, kiadhato, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, lezarva, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 2, 1, 4, '01', '0000502', DATE '2024-03-02', 'R.55/2024', 'BEL-2', 'Nyomozás', 'BRFK', NULL, '100000010', NULL, 'I', 'I', 'Dr. Példa Béla', 'osztályvezető', DATE '2024-03-02', 'I', 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');
INSERT INTO taj_ati_adatszolgaltatasok (id, adi_id, eka_id, ig_prt_id, mepkod, foszam, iktatas_datum, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja, adatkero_nev, adoszam, taj, adatgyujt_tipus, kiadhato, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, lezarva, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 1, NULL, 4, '01', '0000503', DATE '2024-03-03', 'B.124/2024', 'BEL-3', 'Peres eljárás', 'Fővárosi Törvényszék', '12345678-2-41', NULL, '1', 'I', 'N', NULL, NULL, NULL, 'N', 1, TIMESTAMP '2024-03-03 10:00:00', 1, TIMESTAMP '2024-03-03 10:00:00');
INSERT INTO taj_ati_adatszolgaltatasok (id, adi_id, eka_id, ig_prt_id, mepkod, foszam, iktatas_datum, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja, adatkero_nev, adoszam, taj, adatgyujt_tipus, kiadhato, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, lezarva, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 20001, 1, 1, '01', '0000504', DATE '2024-03-04', NULL, 'BEL-4', 'Saját adatok', 'Kovács János', NULL, '123456788', NULL, 'I', 'I', NULL, NULL, DATE '2024-03-04', 'N', 25, TIMESTAMP '2024-03-04 10:00:00', 25, TIMESTAMP '2024-03-04 10:00:00');

INSERT INTO taj_ati_szolgaltatott_adatok (id, ati_id, sda_id, tol_datum, ig_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, 1, DATE '2024-01-01', DATE '2024-02-29', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatott_adatok (id, ati_id, sda_id, tol_datum, ig_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 1, 2, DATE '2024-01-01', DATE '2024-02-29', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatott_adatok (id, ati_id, sda_id, tol_datum, ig_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 2, 4, DATE '2023-01-01', DATE '2023-12-31', 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');

INSERT INTO taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, nyilv_szam, hasznalt_nev, adat_nev, adat, van_adat, kulso_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, 1, 1, 1, '123456788', '123456788', NULL, 'KOVÁCS JÁNOS', 'TAJ-szám', '123456788', '0', NULL, 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, nyilv_szam, hasznalt_nev, adat_nev, adat, van_adat, kulso_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 1, 1, 1, 2, '123456788', '123456788', NULL, 'KOVÁCS JÁNOS', 'Név', 'KOVÁCS JÁNOS', '0', NULL, 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, nyilv_szam, hasznalt_nev, adat_nev, adat, van_adat, kulso_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 1, 1, 1, 4, '123456788', '123456788', NULL, 'KOVÁCS JÁNOS', 'Külső azonosító', 'KA-0001', '0', 'KA-0001', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, nyilv_szam, hasznalt_nev, adat_nev, adat, van_adat, kulso_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 1, 1, 2, 101, '123456788', '123456788', 10000001, 'KOVÁCS JÁNOS', 'Jogviszony', '1111 2024.01.01-', '0', NULL, 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, nyilv_szam, hasznalt_nev, adat_nev, adat, van_adat, kulso_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, 2, 1, 1, 1, '100000010', '100000010', NULL, 'SZABÓ ÉVA', 'TAJ-szám', '100000010', '1', NULL, 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');

INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (1, '123456788', TIMESTAMP '2024-03-01 09:00:00', '1', NULL, 1, '01', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (2, '123456788', TIMESTAMP '2024-03-01 09:10:00', '1', NULL, 1, '18', '01', NULL, NULL, NULL, 1, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (3, '100000010', TIMESTAMP '2024-03-02 11:00:00', '1', NULL, 1, '02', '13', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (4, '123456788', TIMESTAMP '2024-03-03 12:00:00', '1', 10000001, 1, '34', '01', 123, '08', 1, NULL, NULL, NULL, DATE '2024-01-15', NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (5, '100000027', TIMESTAMP '2024-03-04 12:00:00', '1', NULL, 1, '34', '13', 201, '09', 2, NULL, NULL, NULL, DATE '2024-02-10', NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (6, '123456788', TIMESTAMP '2024-03-05 08:00:00', '3', NULL, NULL, '18', NULL, NULL, NULL, NULL, NULL, '1', NULL, NULL, 'kulso.rendszer', '1');
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (7, '100000010', TIMESTAMP '2024-03-06 08:00:00', '1', 10000002, 1, '35', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (8, '100000041', TIMESTAMP '2024-03-07 08:00:00', '1', NULL, 1, '36', '01', NULL, '90', NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (10, '100000010', TIMESTAMP '2024-03-08 08:00:00', '1', NULL, 1, '53', '13', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (11, '123456788', TIMESTAMP '2024-03-08 09:00:00', '1', NULL, 1, '55', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (12, '123456788', TIMESTAMP '2024-03-08 10:00:00', '1', NULL, 1, '52', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (13, '100000027', TIMESTAMP '2024-03-09 10:00:00', '3', NULL, NULL, '71', NULL, NULL, NULL, NULL, NULL, '1', NULL, NULL, 'kulso.rendszer', '1');
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (9, '123456788', TRUNC(SYSDATE), '1', NULL, 1, '53', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (14, '100000010', TRUNC(SYSDATE), '1', NULL, 1, '01', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (15, '123456788', TRUNC(SYSDATE), '1', NULL, 1, '18', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);

INSERT INTO taj_ati_szemely_esemeny_arch (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, megye, foszam, jelentes_tipus, alszam, ati_id, eljaras, bszj_eltarto, iktatas_datum, idegen_felhasznalo, valasz) VALUES (101, '123456788', TIMESTAMP '2019-05-01 09:00:00', '1', NULL, 1, '01', '01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);

INSERT INTO wtb_ka_iktatasok (id, megye, ikt_szam, ikt_dat, ikt_szoveg, targy, kodnev, bek_tip, bek_azon, bek_nev, bek_irsz, bek_hely, bek_kter, bek_hsz, elint_dat) VALUES (1, '01', '0000601', DATE '2024-03-10', 'Adatkérés foglalkoztatottakról', '16', 'Külső adatszolgáltatás', 'F', '10000001', 'Példa Kft.', '1051', 'Budapest', 'Nádor utca', '5.', NULL);
INSERT INTO wtb_ka_iktatasok (id, megye, ikt_szam, ikt_dat, ikt_szoveg, targy, kodnev, bek_tip, bek_azon, bek_nev, bek_irsz, bek_hely, bek_kter, bek_hsz, elint_dat) VALUES (2, '01', '0000602', DATE '2024-03-11', NULL, '16', 'Külső adatszolgáltatás', 'T', '100000010', 'Szabó Éva', '7621', 'Pécs', 'Király utca', '2/A', NULL);
INSERT INTO wtb_ka_iktatasok (id, megye, ikt_szam, ikt_dat, ikt_szoveg, targy, kodnev, bek_tip, bek_azon, bek_nev, bek_irsz, bek_hely, bek_kter, bek_hsz, elint_dat) VALUES (3, '01', '0000603', DATE '2024-03-12', NULL, '16', 'Külső adatszolgáltatás', 'X', NULL, 'Végrehajtói iroda', '1117', 'Budapest', 'Október huszonharmadika utca', '9.', DATE '2024-03-20');

INSERT INTO szejadm_hk_nyomtatvany (id, id_nyomtatvany_tipus, statusz, hkp_nev, hkp_email, hkp_erk_szam, ikt_szam, ikt_dat, kneve, kado, vneve, v_csat) VALUES (1, 1, '0', 'Dr. Végrehajtó Viktor', 'vegrehajto@example.hu', 'HKP-2024-0001', '0000701', DATE '2024-03-05', 'Dr. Végrehajtó Viktor', '8111111111', 'KOVÁCS JÁNOS', 'N');
INSERT INTO szejadm_hk_nyomtatvany (id, id_nyomtatvany_tipus, statusz, hkp_nev, hkp_email, hkp_erk_szam, ikt_szam, ikt_dat, kneve, kado, vneve, v_csat) VALUES (2, 3, '1', 'Példa Kft.', 'info@pelda.example.hu', 'HKP-2024-0002', NULL, NULL, 'Példa Kft.', '8222222222', NULL, 'I');

INSERT INTO szejadm_hk_nyomtatvany_valasz (id, id_nyomtatvany, fajl_nev, datum, fajl) VALUES (1, 1, 'valasz_1.pdf', DATE '2024-03-06', X'255044462d312e342076616c61737a');

INSERT INTO taj_eka_nyomtatvany_adatok (id, feldolgozas_statusz, ugyintezohoz_kerult, ugyintezoi_elektr_valasz) VALUES (1, 'FK', 'N', NULL);
INSERT INTO taj_eka_nyomtatvany_adatok (id, feldolgozas_statusz, ugyintezohoz_kerult, ugyintezoi_elektr_valasz) VALUES (2, 'FH', 'I', 'Ügyintézői válasz szövege');

INSERT INTO foglalk_foglalkoztatok_view (nyilv_szam, megnevezes, ado_szam, ir_szam, helyseg, kozterulet, hazszam, kifizetohely) VALUES (10000001, 'Példa Kft.', '12345678-2-41', '1051', 'Budapest', 'Nádor utca', '5.', '0');
INSERT INTO foglalk_foglalkoztatok_view (nyilv_szam, megnevezes, ado_szam, ir_szam, helyseg, kozterulet, hazszam, kifizetohely) VALUES (10000002, 'Minta Bt.', '87654321-1-02', '7621', 'Pécs', 'Király utca', '8.', '0');
INSERT INTO foglalk_foglalkoztatok_view (nyilv_szam, megnevezes, ado_szam, ir_szam, helyseg, kozterulet, hazszam, kifizetohely) VALUES (10000009, 'Technikai Bejelentő Zrt.', '11112222-2-41', '1117', 'Budapest', 'Október huszonharmadika utca', '9.', '1');
