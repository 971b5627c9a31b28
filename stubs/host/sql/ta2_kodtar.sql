-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: code tables (names, places, countries, MEP offices, titles, FEOR, funds, legal bases, error types).

-- family names (vzn_id_*)
CREATE TABLE taj_kod_vezetek_nevek (
    id             NUMBER(10),
    nev            VARCHAR2(60),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_KOD_VEZETEK_NEVEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_vezetek_nevek_seq START WITH 1000;

-- given names (uto_id_*)
CREATE TABLE taj_kod_utonevek (
    id             NUMBER(10),
    nev            VARCHAR2(60),
    neme           VARCHAR2(1),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_KOD_UTONEVEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_utonevek_seq START WITH 1000;

-- places of birth / death (etp_id_*)
CREATE TABLE taj_kod_eredendo_telepulesek (
    id             NUMBER(10),
    nev            VARCHAR2(100),
    ore_id         NUMBER(10),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_KOD_EREDENDO_TELEPULESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_eredendo_telepulesek_seq START WITH 1000;

-- countries of birth / death (ore_id_*)
CREATE TABLE taj_kod_orszag_eredetik (
    id                     NUMBER(10),
    nev                    VARCHAR2(100),
    szerkesztesnel_eng_boo VARCHAR2(1),
    letrehozo              NUMBER(10),
    letrehozas_ido         TIMESTAMP,
    modosito               NUMBER(10),
    modositas_ido          TIMESTAMP,
    CONSTRAINT TAJ_KOD_ORSZAG_EREDETIK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_orszag_eredetik_seq START WITH 1000;

-- countries, citizenship (ors_id_*)
CREATE TABLE taj_kod_orszagok (
    id                         NUMBER(10),
    nev                        VARCHAR2(100),
    iso_betukod                VARCHAR2(3),
    iso_szamkod                VARCHAR2(3),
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
    CONSTRAINT TAJ_KOD_ORSZAGOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_orszagok_seq START WITH 1000;

-- present-day places (jtp_id_*)
CREATE TABLE taj_kod_jelen_telepulesek (
    id                         NUMBER(10),
    nev                        VARCHAR2(100),
    megyekod                   VARCHAR2(2),
    ors_id                     NUMBER(10),
    ervenyesseg_kezdet_datum   DATE,
    ervenyesseg_vege_datum     DATE,
    ervtelenre_kijeloles_datum DATE,
    jovahagyva_boo             VARCHAR2(1),
    jovahagyo                  NUMBER(10),
    jovahagyas_ido             TIMESTAMP,
    jovahagyo_erv              NUMBER(10),
    jovahagyas_erv_ido         TIMESTAMP,
    letrehozo                  NUMBER(10),
    letrehozas_ido             TIMESTAMP,
    modosito                   NUMBER(10),
    modositas_ido              TIMESTAMP,
    CONSTRAINT TAJ_KOD_JELEN_TELEPULESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_jelen_telepulesek_seq START WITH 1000;

-- postcodes of the present-day places
CREATE TABLE taj_kod_telepul_iranyitoszamok (
    id             NUMBER(10),
    iranyitoszam   VARCHAR2(4),
    jtp_id         NUMBER(10),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_KOD_TELEPUL_IRANYITOSZAMOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_telepul_iranyitoszamok_seq START WITH 1000;

-- public place names (kzt_id_*)
CREATE TABLE taj_kod_kozteruletek (
    id             NUMBER(10),
    nev            VARCHAR2(100),
    jtp_id         NUMBER(10),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_KOD_KOZTERULETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_kozteruletek_seq START WITH 1000;

-- public place kinds (ktj_id_*)
CREATE TABLE taj_kod_kozterulet_jellegek (
    id                     NUMBER(10),
    nev                    VARCHAR2(40),
    sorrend                NUMBER(15),
    szerkesztesnel_eng_boo VARCHAR2(1),
    letrehozo              NUMBER(10),
    letrehozas_ido         TIMESTAMP,
    modosito               NUMBER(10),
    modositas_ido          TIMESTAMP,
    CONSTRAINT TAJ_KOD_KOZTERULET_JELLEGEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_kozterulet_jellegek_seq START WITH 1000;

-- the county health insurance (MEP) offices; megyekod is a krt_kodtarak MEGYE TAJ code, prt_id a krt_szervezetek id
CREATE TABLE taj_kod_mepek (
    id                         NUMBER(10),
    mepkod                     VARCHAR2(2),
    mep_nev                    VARCHAR2(100),
    megyekod                   VARCHAR2(2),
    nyomtatasi_nev             VARCHAR2(100),
    ragszam_tol                VARCHAR2(20),
    ragszam_ig                 VARCHAR2(20),
    utolso_ragszam             VARCHAR2(20),
    iranyitoszam               VARCHAR2(4),
    telepules                  VARCHAR2(60),
    cim                        VARCHAR2(100),
    telefon                    VARCHAR2(30),
    faxszam                    VARCHAR2(30),
    osztalyvezeto_neve         VARCHAR2(100),
    beosztas                   VARCHAR2(100),
    regio                      VARCHAR2(2),
    prt_id                     NUMBER(10),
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
    CONSTRAINT TAJ_KOD_MEPEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_mepek_seq START WITH 1000;

-- tax office regional directorates
CREATE TABLE taj_kod_apeh_regio_igek (
    regio        VARCHAR2(2),
    nev          VARCHAR2(100),
    iranyitoszam VARCHAR2(4),
    telepules    VARCHAR2(60),
    cim          VARCHAR2(100),
    CONSTRAINT TAJ_KOD_APEH_REGIO_IGEK_PK PRIMARY KEY (regio)
);

-- letter head / footer items (listaba 'FL' head lines, 'AI' signers)
CREATE TABLE taj_kod_fejlec_adatok (
    id            NUMBER(10),
    megnevezes    VARCHAR2(100),
    listaba       VARCHAR2(2),
    sorrend       NUMBER(15),
    tipus         VARCHAR2(2),
    oep_logo_kell VARCHAR2(1),
    cimer_kell    VARCHAR2(1),
    CONSTRAINT TAJ_KOD_FEJLEC_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_fejlec_adatok_seq START WITH 1000;

-- letter head contents per MEP office (FejlecekRec)
CREATE TABLE taj_kod_fejlecek (
    id                          NUMBER(10),
    mepkod                      VARCHAR2(2),
    fad_id                      NUMBER(10),
    ertek                       VARCHAR2(200),
    sor                         NUMBER(15),
    sorszam                     NUMBER(15),
    tipus                       VARCHAR2(2),
    erv_kezd_datum              DATE,
    erv_veg_datum               DATE,
    ervenytelenre_kijelol_datum DATE,
    jovahagyva_boo              VARCHAR2(1),
    jovahagyo                   NUMBER(10),
    jovahagyas_ido              TIMESTAMP,
    jovahagyo_erv               NUMBER(10),
    jovahagyo_erv_ido           TIMESTAMP,
    letrehozo                   NUMBER(10),
    letrehozas_ido              TIMESTAMP,
    modosito                    NUMBER(10),
    modositas_ido               TIMESTAMP,
    CONSTRAINT TAJ_KOD_FEJLECEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_kod_fejlecek_seq START WITH 1000;

-- insurance titles
CREATE TABLE taj_bsj_jogcimek (
    jogcimkod               VARCHAR2(4),
    jogcim                  VARCHAR2(200),
    ellatas                 VARCHAR2(1),
    szuneteltet             VARCHAR2(1),
    munkaido                VARCHAR2(1),
    egeszseg_szolg          VARCHAR2(1),
    allampolgarsagi_korlat  VARCHAR2(10),
    csak_belfoldi           VARCHAR2(1),
    soron_kivuli            VARCHAR2(1),
    korlatozott_jogosultsag VARCHAR2(1),
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_JOGCIMEK_PK PRIMARY KEY (jogcimkod)
);

-- validity of the titles per report type
CREATE TABLE taj_bsj_jogcim_ervenyessegek (
    id                         NUMBER(10),
    jgc_jogcimkod              VARCHAR2(4),
    adatlap_tipus              VARCHAR2(2),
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
    CONSTRAINT TAJ_BSJ_JOGCIM_ERVENYESSEGEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_jogcim_ervenyessegek_seq START WITH 1000;

-- incompatible title pairs (szulo_id null: the parent row)
CREATE TABLE taj_bsj_jogcim_oferhetetlen (
    id                    NUMBER(10),
    jgc_jogcimkod_elso    VARCHAR2(4),
    jgc_jogcimkod_masodik VARCHAR2(4),
    szulo_id              NUMBER(10),
    letrehozo             NUMBER(10),
    letrehozas_ido        TIMESTAMP,
    modosito              NUMBER(10),
    modositas_ido         TIMESTAMP,
    CONSTRAINT TAJ_BSJ_JOGCIM_OFERHETETLEN_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_jogcim_oferhetetlen_seq START WITH 1000;

-- FEOR job codes
CREATE TABLE taj_bsj_feor_szamok (
    feor_szam                  VARCHAR2(4),
    feor_megnevezes            VARCHAR2(200),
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
    ervtelenre_kijeloles_datum DATE
);

-- pension funds
CREATE TABLE taj_bsj_nyugdijpenztarak (
    penztarkod     VARCHAR2(10),
    penztarnev     VARCHAR2(200),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_BSJ_NYUGDIJPENZTARAK_PK PRIMARY KEY (penztarkod)
);

-- validity of the pension funds
CREATE TABLE taj_bsj_nyugpenz_ervenyessegek (
    id                         NUMBER(10),
    penztarkod                 VARCHAR2(10),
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
    CONSTRAINT TAJ_BSJ_NYUGPENZ_ERVENYESSEGEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_nyugpenz_ervenyessegek_seq START WITH 1000;

-- legal bases of data requests
CREATE TABLE taj_ati_jogalapok (
    id                         NUMBER(10),
    jogalap                    VARCHAR2(200),
    jogalap_nev                VARCHAR2(200),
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
    CONSTRAINT TAJ_ATI_JOGALAPOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ati_jogalapok_seq START WITH 1000;

-- error types (alrendszer 'T' TAJ, 'B' BSZJ; kategoria 2: shown to the reporter)
CREATE TABLE taj_hib_tipus_hibak (
    hibakod    VARCHAR2(10),
    nev        VARCHAR2(200),
    hibaok     VARCHAR2(400),
    teendo     VARCHAR2(400),
    alrendszer VARCHAR2(1),
    kategoria  NUMBER(15),
    sulyossag  VARCHAR2(1),
    CONSTRAINT TAJ_HIB_TIPUS_HIBAK_PK PRIMARY KEY (hibakod)
);


INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'KOVÁCS', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'SZABÓ', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'HORVÁTH', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'NAGY', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, 'TÓTH', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (6, 'KISS', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (7, 'VARGA', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_vezetek_nevek (id, nev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (8, 'MOLNÁR', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'JÁNOS', '1', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'ÉVA', '2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'PÉTER', '1', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'MÁRIA', '2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, 'KATALIN', '2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (6, 'ILONA', '2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (7, 'ANNA', '2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (8, 'ISTVÁN', '1', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_utonevek (id, nev, neme, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (9, 'GÁBOR', '1', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_orszag_eredetik (id, nev, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'MAGYARORSZÁG', 'I', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_orszag_eredetik (id, nev, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'AUSZTRIA', 'I', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_orszag_eredetik (id, nev, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'OSZTRÁK-MAGYAR MONARCHIA', 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_eredendo_telepulesek (id, nev, ore_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'BUDAPEST', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_eredendo_telepulesek (id, nev, ore_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'PÉCS', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_eredendo_telepulesek (id, nev, ore_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'KECSKEMÉT', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_eredendo_telepulesek (id, nev, ore_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'BÉCS', 2, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_orszagok (id, nev, iso_betukod, iso_szamkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, 'Magyarország', 'HU', '348', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_kod_orszagok (id, nev, iso_betukod, iso_szamkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, 'Ausztria', 'AT', '040', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_kod_orszagok (id, nev, iso_betukod, iso_szamkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (3, 'Románia', 'RO', '642', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_kod_orszagok (id, nev, iso_betukod, iso_szamkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (4, 'Szlovákia', 'SK', '703', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);

INSERT INTO taj_kod_jelen_telepulesek (id, nev, megyekod, ors_id, ervenyesseg_kezdet_datum, ervenyesseg_vege_datum, ervtelenre_kijeloles_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'Budapest', '01', 1, DATE '2000-01-01', NULL, NULL, 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_jelen_telepulesek (id, nev, megyekod, ors_id, ervenyesseg_kezdet_datum, ervenyesseg_vege_datum, ervtelenre_kijeloles_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'Szentendre', '13', 1, DATE '2000-01-01', NULL, NULL, 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_jelen_telepulesek (id, nev, megyekod, ors_id, ervenyesseg_kezdet_datum, ervenyesseg_vege_datum, ervtelenre_kijeloles_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'Kecskemét', '03', 1, DATE '2000-01-01', NULL, NULL, 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_jelen_telepulesek (id, nev, megyekod, ors_id, ervenyesseg_kezdet_datum, ervenyesseg_vege_datum, ervtelenre_kijeloles_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'Kiskőrös', '03', 1, DATE '2024-01-01', NULL, NULL, NULL, NULL, NULL, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_telepul_iranyitoszamok (id, iranyitoszam, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '1051', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_telepul_iranyitoszamok (id, iranyitoszam, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '1117', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_telepul_iranyitoszamok (id, iranyitoszam, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '2000', 2, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_telepul_iranyitoszamok (id, iranyitoszam, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, '6000', 3, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_telepul_iranyitoszamok (id, iranyitoszam, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, '6200', 4, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_kozteruletek (id, nev, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'Nádor', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_kozteruletek (id, nev, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'Október huszonharmadika', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_kozteruletek (id, nev, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'Király', 2, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_kozteruletek (id, nev, jtp_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'Rákóczi', 3, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_kozterulet_jellegek (id, nev, sorrend, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'utca', 1, 'I', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_kozterulet_jellegek (id, nev, sorrend, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'út', 2, 'I', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_kozterulet_jellegek (id, nev, sorrend, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 'tér', 3, 'I', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_kozterulet_jellegek (id, nev, sorrend, szerkesztesnel_eng_boo, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 'körút', 4, 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_kod_mepek (id, mepkod, mep_nev, megyekod, nyomtatasi_nev, ragszam_tol, ragszam_ig, utolso_ragszam, iranyitoszam, telepules, cim, telefon, faxszam, osztalyvezeto_neve, beosztas, regio, prt_id, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, '01', 'Budapest Fővárosi MEP', '01', 'Budapest Főváros Kormányhivatala', 'RR000001HU', 'RR009999HU', 'RR000120HU', '1051', 'Budapest', 'Nádor utca 1.', '06-1-111-1111', '06-1-111-1112', 'Dr. Példa Béla', 'osztályvezető', '01', 2, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_kod_mepek (id, mepkod, mep_nev, megyekod, nyomtatasi_nev, ragszam_tol, ragszam_ig, utolso_ragszam, iranyitoszam, telepules, cim, telefon, faxszam, osztalyvezeto_neve, beosztas, regio, prt_id, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, '13', 'Pest Megyei MEP', '13', 'Pest Megyei Kormányhivatal', 'RR010000HU', 'RR019999HU', 'RR010050HU', '1139', 'Budapest', 'Váci út 73.', '06-1-222-2222', '06-1-222-2223', 'Minta Mária', 'osztályvezető', '01', 3, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_kod_mepek (id, mepkod, mep_nev, megyekod, nyomtatasi_nev, ragszam_tol, ragszam_ig, utolso_ragszam, iranyitoszam, telepules, cim, telefon, faxszam, osztalyvezeto_neve, beosztas, regio, prt_id, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (3, '03', 'Bács-Kiskun Megyei MEP', '03', 'Bács-Kiskun Megyei Kormányhivatal', 'RR020000HU', 'RR029999HU', 'RR020010HU', '6000', 'Kecskemét', 'Rákóczi út 3.', '06-76-333-333', '06-76-333-334', 'Teszt Tamás', 'osztályvezető', '03', NULL, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_kod_mepek (id, mepkod, mep_nev, megyekod, nyomtatasi_nev, ragszam_tol, ragszam_ig, utolso_ragszam, iranyitoszam, telepules, cim, telefon, faxszam, osztalyvezeto_neve, beosztas, regio, prt_id, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (4, '04', 'Békés Megyei MEP', '04', 'Békés Megyei Kormányhivatal', 'RR030000HU', 'RR039999HU', 'RR030000HU', '5600', 'Békéscsaba', 'Derkovits sor 3.', '06-66-444-444', '06-66-444-445', 'Próba Piroska', 'osztályvezető', '02', NULL, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);

INSERT INTO taj_kod_apeh_regio_igek (regio, nev, iranyitoszam, telepules, cim) VALUES ('01', 'NAV Közép-magyarországi Regionális Adó Főigazgatósága', '1054', 'Budapest', 'Széchenyi utca 2.');
INSERT INTO taj_kod_apeh_regio_igek (regio, nev, iranyitoszam, telepules, cim) VALUES ('02', 'NAV Dél-dunántúli Regionális Adó Főigazgatósága', '7621', 'Pécs', 'Rákóczi út 52.');
INSERT INTO taj_kod_apeh_regio_igek (regio, nev, iranyitoszam, telepules, cim) VALUES ('03', 'NAV Dél-alföldi Regionális Adó Főigazgatósága', '6000', 'Kecskemét', 'Szent István körút 10.');

INSERT INTO taj_kod_fejlec_adatok (id, megnevezes, listaba, sorrend, tipus, oep_logo_kell, cimer_kell) VALUES (1, 'Hivatal neve', 'FL', 1, 'F', 'I', 'N');
INSERT INTO taj_kod_fejlec_adatok (id, megnevezes, listaba, sorrend, tipus, oep_logo_kell, cimer_kell) VALUES (2, 'Főosztály', 'FL', 2, 'F', 'N', 'N');
INSERT INTO taj_kod_fejlec_adatok (id, megnevezes, listaba, sorrend, tipus, oep_logo_kell, cimer_kell) VALUES (3, 'Cím és telefon', 'FL', 3, 'L', 'N', 'N');
INSERT INTO taj_kod_fejlec_adatok (id, megnevezes, listaba, sorrend, tipus, oep_logo_kell, cimer_kell) VALUES (4, 'Aláíró neve', 'AI', 1, 'A', 'N', 'I');
INSERT INTO taj_kod_fejlec_adatok (id, megnevezes, listaba, sorrend, tipus, oep_logo_kell, cimer_kell) VALUES (5, 'Aláíró beosztása', 'AI', 2, 'A', 'N', 'I');

INSERT INTO taj_kod_fejlecek (id, mepkod, fad_id, ertek, sor, sorszam, tipus, erv_kezd_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '01', 1, 'Budapest Főváros Kormányhivatala', 1, 1, 'F', DATE '2000-01-01', 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_fejlecek (id, mepkod, fad_id, ertek, sor, sorszam, tipus, erv_kezd_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '01', 2, 'Egészségbiztosítási Főosztály', 2, 1, 'F', DATE '2000-01-01', 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_fejlecek (id, mepkod, fad_id, ertek, sor, sorszam, tipus, erv_kezd_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '01', 3, '1051 Budapest, Nádor utca 1. Tel.: 06-1-111-1111', 1, 1, 'L', DATE '2000-01-01', 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_fejlecek (id, mepkod, fad_id, ertek, sor, sorszam, tipus, erv_kezd_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, '01', 4, 'Dr. Példa Béla', 1, 1, 'A', DATE '2000-01-01', 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_kod_fejlecek (id, mepkod, fad_id, ertek, sor, sorszam, tipus, erv_kezd_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, '13', 1, 'Pest Megyei Kormányhivatal', 1, 1, 'F', DATE '2000-01-01', 'I', 1, DATE '2020-01-02', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_bsj_jogcimek (jogcimkod, jogcim, ellatas, szuneteltet, munkaido, egeszseg_szolg, allampolgarsagi_korlat, csak_belfoldi, soron_kivuli, korlatozott_jogosultsag, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('1111', 'Munkaviszony', 'N', 'I', 'I', 'I', 'MINDKETTO', 'N', 'N', 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcimek (jogcimkod, jogcim, ellatas, szuneteltet, munkaido, egeszseg_szolg, allampolgarsagi_korlat, csak_belfoldi, soron_kivuli, korlatozott_jogosultsag, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('1201', 'Közalkalmazotti jogviszony', 'N', 'I', 'I', 'I', 'MAGYAR', 'N', 'N', 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcimek (jogcimkod, jogcim, ellatas, szuneteltet, munkaido, egeszseg_szolg, allampolgarsagi_korlat, csak_belfoldi, soron_kivuli, korlatozott_jogosultsag, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('2919', 'Egyéni vállalkozó', 'N', 'I', 'N', 'I', 'MINDKETTO', 'N', 'N', 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcimek (jogcimkod, jogcim, ellatas, szuneteltet, munkaido, egeszseg_szolg, allampolgarsagi_korlat, csak_belfoldi, soron_kivuli, korlatozott_jogosultsag, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('2920', 'Társas vállalkozó', 'N', 'I', 'N', 'I', 'MINDKETTO', 'N', 'N', 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcimek (jogcimkod, jogcim, ellatas, szuneteltet, munkaido, egeszseg_szolg, allampolgarsagi_korlat, csak_belfoldi, soron_kivuli, korlatozott_jogosultsag, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('6000', 'Táppénz', 'I', 'N', 'N', 'N', 'KULFOLDI', 'N', 'I', 'N', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_bsj_jogcim_ervenyessegek (id, jgc_jogcimkod, adatlap_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, '1111', '08', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_jogcim_ervenyessegek (id, jgc_jogcimkod, adatlap_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, '1201', '08', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_jogcim_ervenyessegek (id, jgc_jogcimkod, adatlap_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (3, '2919', '09', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_jogcim_ervenyessegek (id, jgc_jogcimkod, adatlap_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (4, '2920', '09', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_jogcim_ervenyessegek (id, jgc_jogcimkod, adatlap_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (5, '6000', '91', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);

INSERT INTO taj_bsj_jogcim_oferhetetlen (id, jgc_jogcimkod_elso, jgc_jogcimkod_masodik, szulo_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '1111', '1201', NULL, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcim_oferhetetlen (id, jgc_jogcimkod_elso, jgc_jogcimkod_masodik, szulo_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '1201', '1111', 1, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcim_oferhetetlen (id, jgc_jogcimkod_elso, jgc_jogcimkod_masodik, szulo_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '2919', '2920', NULL, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_jogcim_oferhetetlen (id, jgc_jogcimkod_elso, jgc_jogcimkod_masodik, szulo_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, '2920', '2919', 3, 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_bsj_feor_szamok (feor_szam, feor_megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES ('2511', 'Szoftverfejlesztő', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_feor_szamok (feor_szam, feor_megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES ('4121', 'Könyvelő', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_feor_szamok (feor_szam, feor_megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES ('9112', 'Irodai takarító', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_feor_szamok (feor_szam, feor_megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES ('3141', 'Kereskedelmi ügyintéző', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);

INSERT INTO taj_bsj_nyugdijpenztarak (penztarkod, penztarnev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('0101', 'Első Magánnyugdíjpénztár', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');
INSERT INTO taj_bsj_nyugdijpenztarak (penztarkod, penztarnev, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES ('0102', 'Második Magánnyugdíjpénztár', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00');

INSERT INTO taj_bsj_nyugpenz_ervenyessegek (id, penztarkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, '0101', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_bsj_nyugpenz_ervenyessegek (id, penztarkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, '0102', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);

INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (1, '1997. évi LXXX. törvény 1. §', 'Tb. törvény', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (2, '1997. évi XLVII. törvény 4. §', 'Eüak. törvény', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (3, 'Bírósági megkeresés', 'Bíróság', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', NULL, NULL, NULL, DATE '2024-01-01', NULL, NULL);
INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (4, 'Az érintett kérelme (1. típus)', 'ÉRINTETT 1', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (5, 'Az érintett kérelme (2. típus)', 'ÉRINTETT 2', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);
INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (6, 'Az érintett kérelme (3. típus)', 'ÉRINTETT 3', 1, DATE '2020-01-01', 1, TIMESTAMP '2020-01-02 10:00:00', 'I', 1, DATE '2020-01-02', DATE '2000-01-01', NULL, NULL);

INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('T001', 'Hiányzó születési hely', 'A születési hely nincs megadva', 'Pótolja a születési helyet', 'T', 1, 'H');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('T002', 'Eltérő anyja neve', 'Az anyja neve eltér a BM adattól', 'Ellenőrizze az anyja nevét', 'T', 1, 'H');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('TBE001', 'Ismeretlen TAJ-szám', 'A bejelentett TAJ-szám nem szerepel a nyilvántartásban', 'Kérje a TAJ-szám javítását', 'B', 2, 'H');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('BV001', 'BVOP tétel nem azonosítható', 'A BVOP tétel személye nem azonosítható', 'Azonosítsa kézzel', 'B', 1, 'F');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('B100', 'Hibás jogcímkód', 'A jogcímkód nem érvényes', 'Javítsa a jogcímkódot', 'B', 2, 'H');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('MUJ001', 'Újszülött adat hiányos', 'Hiányzó anyja neve', 'Egyeztessen', 'B', 1, 'F');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('MUA001', 'Újszülött lekérdezés sikertelen', 'Nincs találat', 'Ismételje meg', 'B', 1, 'F');
INSERT INTO taj_hib_tipus_hibak (hibakod, nev, hibaok, teendo, alrendszer, kategoria, sulyossag) VALUES ('BVA01', 'BM válasz eltérés', 'A BM válasz eltér', 'Ellenőrizze', 'T', 1, 'H');
