-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: the BSZJ (insurance relationship register): reports to be processed (bedolgozando), registered reports and items, insurance relationships, NAV/ABS/KATA messages, eForms and their views.

-- reports received, before registration (BIK); iktatoszam = megyekod-foszam-jelentes_tipus-alszam/iktatas_datumk ('YYYY.MM.DD')
CREATE TABLE taj_bsj_bedolgozando_iktatasok (
    id                      NUMBER(10),
    megyekod                VARCHAR2(2),
    foszam                  VARCHAR2(7),
    jelentes_tipus          VARCHAR2(2),
    alszam                  VARCHAR2(5),
    iktatas_datumk          VARCHAR2(10),
    bizonylat_datumk        VARCHAR2(10),
    beerkezes_datumk        VARCHAR2(10),
    ossz_lap                VARCHAR2(5),
    tenyleges_tetelszam     NUMBER(15),
    hibalista_alszam        VARCHAR2(5),
    targy_ev                VARCHAR2(4),
    targy_honap             VARCHAR2(2),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    bejelento_nev           VARCHAR2(100),
    bejelento_utonev        VARCHAR2(100),
    irszam                  VARCHAR2(4),
    helyseg                 VARCHAR2(60),
    kozterulet              VARCHAR2(100),
    hazszam                 VARCHAR2(20),
    telefon                 VARCHAR2(30),
    fax                     VARCHAR2(30),
    erkezteto_szam          VARCHAR2(20),
    tetelek_szama           NUMBER(15),
    jelentes_forma          VARCHAR2(1),
    jelentes_forras         VARCHAR2(1),
    iktatas_statusz         NUMBER(15),
    eredeti_fszszam         VARCHAR2(20),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_ertesito_alszam    VARCHAR2(10),
    hibalista_datum         DATE,
    adoszam_azonosito       VARCHAR2(8),
    adoszam_afakod          VARCHAR2(1),
    adoszam_illetekesseg    VARCHAR2(2),
    visszavonas_jelzes      VARCHAR2(1),
    kijelol_boo             VARCHAR2(1),
    folyamat                VARCHAR2(2),
    mep_id                  NUMBER(10),
    fjl_id                  NUMBER(10),
    kifizetohely            VARCHAR2(1),
    javitando               VARCHAR2(1),
    elo                     VARCHAR2(1),
    tipus                   VARCHAR2(2),
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_BEDOLGOZANDO_IKTATASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_bedolgozando_iktatasok_seq START WITH 1000;

-- registered reports (IKT); bik_id: the report they came from
CREATE TABLE taj_bsj_iktatasok (
    id                      NUMBER(10),
    bik_id                  NUMBER(10),
    megyekod                VARCHAR2(2),
    foszam                  NUMBER(15),
    jelentes_tipus          VARCHAR2(2),
    alszam                  NUMBER(15),
    iktatas_datum           DATE,
    bizonylat_datum         DATE,
    beerkezes_datum         DATE,
    ossz_lap                NUMBER(15),
    hibalista_alszam        NUMBER(15),
    targy_ev                VARCHAR2(4),
    targy_honap             VARCHAR2(2),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    bejelento_nev           VARCHAR2(100),
    bejelento_utonev        VARCHAR2(100),
    irszam                  VARCHAR2(4),
    helyseg                 VARCHAR2(60),
    kozterulet              VARCHAR2(100),
    hazszam                 VARCHAR2(20),
    telefon                 VARCHAR2(30),
    fax                     VARCHAR2(30),
    erkezteto_szam          VARCHAR2(20),
    tetelek_szama           NUMBER(15),
    jelentes_forma          VARCHAR2(1),
    jelentes_forras         VARCHAR2(1),
    iktatas_statusz         NUMBER(15),
    eredeti_fszszam         VARCHAR2(20),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_ertesito_alszam    VARCHAR2(10),
    hibalista_datum         DATE,
    adoszam_azonosito       VARCHAR2(8),
    adoszam_afakod          VARCHAR2(1),
    adoszam_illetekesseg    VARCHAR2(2),
    visszavonas_jelzes      VARCHAR2(1),
    kijelol_boo             VARCHAR2(1),
    folyamat                VARCHAR2(2),
    mep_id                  NUMBER(10),
    fjl_id                  NUMBER(10),
    kifizetohely            VARCHAR2(1),
    javitando               VARCHAR2(1),
    elo                     VARCHAR2(1),
    tipus                   VARCHAR2(2),
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_IKTATASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_iktatasok_seq START WITH 1000;

-- items of the reports to be processed (BDT); dates as 'YYYYMMDD' text
CREATE TABLE taj_bsj_bedolgozando_tetelek (
    id                      NUMBER(10),
    bik_id                  NUMBER(10),
    taj_szam                VARCHAR2(9),
    csaladi_nev             VARCHAR2(60),
    utonev                  VARCHAR2(60),
    utonev2                 VARCHAR2(60),
    szuletes_vezeteknev     VARCHAR2(60),
    szuletes_utonev1        VARCHAR2(60),
    szuletes_utonev2        VARCHAR2(60),
    anyja_vezetekneve       VARCHAR2(60),
    anyja_utoneve1          VARCHAR2(60),
    anyja_utoneve2          VARCHAR2(60),
    szuletesi_helye         VARCHAR2(60),
    szuletes_datumk         VARCHAR2(10),
    neme                    VARCHAR2(1),
    allampolgarsag          VARCHAR2(3),
    jogcimkod               VARCHAR2(4),
    feor                    VARCHAR2(4),
    tb_ellatas              VARCHAR2(4),
    palyakezdo              VARCHAR2(1),
    penztarkod              VARCHAR2(10),
    javitas                 VARCHAR2(1),
    muveletkod              VARCHAR2(2),
    tetel_statusz           NUMBER(15),
    direkt_tajnelkul        NUMBER(15),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    apeh_muveleti_kod       VARCHAR2(2),
    apeh_oep_muveleti_kod   VARCHAR2(2),
    apeh_sorszam            VARCHAR2(10),
    technikai_lezaras       VARCHAR2(1),
    techn_lez_ui            VARCHAR2(100),
    indokolas               VARCHAR2(400),
    kulso_azonosito         VARCHAR2(40),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    munkaido                VARCHAR2(2),
    jogosultsag_kezdet      VARCHAR2(8),
    jogosultsag_vege        VARCHAR2(8),
    szuneteltetes_kezdet    VARCHAR2(8),
    szuneteltetes_vege      VARCHAR2(8),
    tb_ellatas_kezdet       VARCHAR2(8),
    tb_ellatas_vege         VARCHAR2(8),
    penztarnev              VARCHAR2(100),
    lapszam                 VARCHAR2(5),
    sorszam                 VARCHAR2(5),
    bdt_javito_id           NUMBER(10),
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_BEDOLGOZANDO_TETELEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_bedolgozando_tetelek_seq START WITH 1000;

-- history of taj_bsj_bedolgozando_tetelek rows
CREATE TABLE taj_bsj_bedolgozando_tetelek_h (
    id                      NUMBER(10),
    bik_id                  NUMBER(10),
    taj_szam                VARCHAR2(9),
    csaladi_nev             VARCHAR2(60),
    utonev                  VARCHAR2(60),
    utonev2                 VARCHAR2(60),
    szuletes_vezeteknev     VARCHAR2(60),
    szuletes_utonev1        VARCHAR2(60),
    szuletes_utonev2        VARCHAR2(60),
    anyja_vezetekneve       VARCHAR2(60),
    anyja_utoneve1          VARCHAR2(60),
    anyja_utoneve2          VARCHAR2(60),
    szuletesi_helye         VARCHAR2(60),
    szuletes_datumk         VARCHAR2(10),
    neme                    VARCHAR2(1),
    allampolgarsag          VARCHAR2(3),
    jogcimkod               VARCHAR2(4),
    feor                    VARCHAR2(4),
    tb_ellatas              VARCHAR2(4),
    palyakezdo              VARCHAR2(1),
    penztarkod              VARCHAR2(10),
    javitas                 VARCHAR2(1),
    muveletkod              VARCHAR2(2),
    tetel_statusz           NUMBER(15),
    direkt_tajnelkul        NUMBER(15),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    apeh_muveleti_kod       VARCHAR2(2),
    apeh_oep_muveleti_kod   VARCHAR2(2),
    apeh_sorszam            VARCHAR2(10),
    technikai_lezaras       VARCHAR2(1),
    techn_lez_ui            VARCHAR2(100),
    indokolas               VARCHAR2(400),
    kulso_azonosito         VARCHAR2(40),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    munkaido                VARCHAR2(2),
    jogosultsag_kezdet      VARCHAR2(8),
    jogosultsag_vege        VARCHAR2(8),
    szuneteltetes_kezdet    VARCHAR2(8),
    szuneteltetes_vege      VARCHAR2(8),
    tb_ellatas_kezdet       VARCHAR2(8),
    tb_ellatas_vege         VARCHAR2(8),
    penztarnev              VARCHAR2(100),
    lapszam                 VARCHAR2(5),
    sorszam                 VARCHAR2(5),
    bdt_javito_id           NUMBER(10),
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_BEDOLGOZANDO_TETELEK_H_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_bedolgozando_tetelek_h_seq START WITH 1000;

-- items of the registered reports (BJT)
CREATE TABLE taj_bsj_tetelek (
    id                         NUMBER(10),
    ikt_id                     NUMBER(10),
    bdt_id                     NUMBER(10),
    taj_szam                   VARCHAR2(9),
    csaladi_nev                VARCHAR2(60),
    utonev                     VARCHAR2(60),
    utonev2                    VARCHAR2(60),
    szuletes_vezeteknev        VARCHAR2(60),
    szuletes_utonev1           VARCHAR2(60),
    szuletes_utonev2           VARCHAR2(60),
    anyja_vezetekneve          VARCHAR2(60),
    anyja_utoneve1             VARCHAR2(60),
    anyja_utoneve2             VARCHAR2(60),
    szuletesi_helye            VARCHAR2(60),
    szuletes_datumk            VARCHAR2(10),
    neme                       VARCHAR2(1),
    allampolgarsag             VARCHAR2(3),
    jogcimkod                  VARCHAR2(4),
    feor                       VARCHAR2(4),
    tb_ellatas                 VARCHAR2(4),
    palyakezdo                 VARCHAR2(1),
    penztarkod                 VARCHAR2(10),
    javitas                    VARCHAR2(1),
    muveletkod                 VARCHAR2(2),
    tetel_statusz              NUMBER(15),
    direkt_tajnelkul           NUMBER(15),
    apeh_iktatoszam            VARCHAR2(30),
    apeh_iktatoszam_sorszam    VARCHAR2(10),
    apeh_muveleti_kod          VARCHAR2(2),
    apeh_oep_muveleti_kod      VARCHAR2(2),
    apeh_sorszam               VARCHAR2(10),
    technikai_lezaras          VARCHAR2(1),
    techn_lez_ui               VARCHAR2(100),
    indokolas                  VARCHAR2(400),
    kulso_azonosito            VARCHAR2(40),
    bejelento_foglalkoztato    NUMBER(15),
    bejelento_taj_szam         VARCHAR2(9),
    szul_datum                 DATE,
    munkaido                   NUMBER(15),
    jogosultsag_kezdet_datum   DATE,
    jogosultsag_vege_datum     DATE,
    szuneteltetes_kezdet_datum DATE,
    szuneteltetes_vege_datum   DATE,
    tb_ellatas_kezdet_datum    DATE,
    tb_ellatas_vege_datum      DATE,
    lapszam                    NUMBER(15),
    sorszam                    NUMBER(15),
    javitando                  VARCHAR2(1),
    bjt_javito_id              NUMBER(10),
    letrehozo                  NUMBER(10),
    letrehozas_ido             TIMESTAMP,
    modosito                   NUMBER(10),
    modositas_ido              TIMESTAMP,
    CONSTRAINT TAJ_BSJ_TETELEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_tetelek_seq START WITH 1000;

-- insurance relationships (ellatas not null: a benefit); letrehozas_oka: krt_kodtarak 'JOGVISZONY LÉTREHOZÁS OKA'
CREATE TABLE taj_bsj_jogviszonyok (
    id                       NUMBER(10),
    taj_szam                 VARCHAR2(9),
    bejelento_foglalkoztato  NUMBER(15),
    bejelento_taj_szam       VARCHAR2(9),
    jgc_jogcimkod            VARCHAR2(4),
    feor                     VARCHAR2(4),
    munkaido                 NUMBER(15),
    jogosultsag_kezdet_datum DATE,
    jogosultsag_vege_datum   DATE,
    ellatas                  VARCHAR2(1),
    indito_bjt_id            NUMBER(10),
    lezaro_bjt_id            NUMBER(10),
    jgv_kezdo_id             NUMBER(10),
    letrehozas_oka           VARCHAR2(2),
    letrehozo                NUMBER(10),
    letrehozas_ido           TIMESTAMP,
    modosito                 NUMBER(10),
    modositas_ido            TIMESTAMP,
    CONSTRAINT TAJ_BSJ_JOGVISZONYOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_jogviszonyok_seq START WITH 1000;

-- suspensions of the relationships
CREATE TABLE taj_bsj_szuneteltetesek (
    id                         NUMBER(10),
    jgv_id                     NUMBER(10),
    taj_szam                   VARCHAR2(9),
    jgc_jogcimkod              VARCHAR2(4),
    szuneteltetes_kezdet_datum DATE,
    szuneteltetes_vege_datum   DATE,
    bjt_indito_id              NUMBER(10),
    bjt_lezaro_id              NUMBER(10),
    letrehozo                  NUMBER(10),
    letrehozas_ido             TIMESTAMP,
    modosito                   NUMBER(10),
    modositas_ido              TIMESTAMP,
    CONSTRAINT TAJ_BSJ_SZUNETELTETESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_szuneteltetesek_seq START WITH 1000;

-- notices sent (jelentes_tipus 'TJ': end of entitlement)
CREATE TABLE taj_bsj_figyelmeztetesek (
    id                         NUMBER(10),
    jelentes_tipus             VARCHAR2(2),
    ertesitett_taj_szam        VARCHAR2(9),
    jogosultsag_valtozas_datum DATE,
    ugyfel_azonosito           VARCHAR2(40),
    hivatkozasi_szam           VARCHAR2(40),
    nyilvantartasi_szam        NUMBER(15),
    figyelmeztetes             VARCHAR2(400),
    level_id                   NUMBER(10),
    letrehozo                  NUMBER(10),
    letrehozas_ido             TIMESTAMP,
    modosito                   NUMBER(10),
    modositas_ido              TIMESTAMP,
    CONSTRAINT TAJ_BSJ_FIGYELMEZTETESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_figyelmeztetesek_seq START WITH 1000;

-- employers' status changes (foglalkoztato_statusza '2' under liquidation, '4' liquidation ended)
CREATE TABLE taj_bsj_foglalkoztato_allapotv (
    id                     NUMBER(10),
    nyilvantartasi_szam    NUMBER(15),
    foglalkoztato_statusza VARCHAR2(1),
    valtozas_datum         DATE,
    feldolgozva            VARCHAR2(1),
    sztorno                VARCHAR2(1),
    iktato_megye           VARCHAR2(2),
    iktato_foszam          NUMBER(15),
    iktato_sav             VARCHAR2(2),
    iktato_alszam          NUMBER(15),
    iktato_ev              VARCHAR2(4),
    level_iktatoszam       VARCHAR2(40),
    letrehozo              NUMBER(10),
    letrehozas_ido         TIMESTAMP,
    modosito               NUMBER(10),
    modositas_ido          TIMESTAMP,
    CONSTRAINT TAJ_BSJ_FOGLALKOZTATO_ALLAPOTV_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_foglalkoztato_allapotv_seq START WITH 1000;

-- notices of relationship changes
CREATE TABLE taj_bsj_jgv_valt_ertesitesek (
    id                      NUMBER(10),
    taj_szam                VARCHAR2(9),
    apeh_iktatoszam         VARCHAR2(30),
    bejelento_foglalkoztato NUMBER(15),
    jgc_jogcimkod           VARCHAR2(4),
    jgv_kezdet_datum        DATE,
    feldolgozas_statusz     VARCHAR2(2),
    ertesites_kikuldes_id   NUMBER(10),
    hiba                    VARCHAR2(400),
    fajl                    BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_JGV_VALT_ERTESITESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_jgv_valt_ertesitesek_seq START WITH 1000;

-- entitlement state (jogosult: ZOLD, PIROS, KEK, BARNA, SARGA)
CREATE TABLE taj_bsj_jog_allapotok (
    id                            NUMBER(10),
    taj                           VARCHAR2(9),
    jogosult                      VARCHAR2(10),
    jogosultsag_frissites_ido     TIMESTAMP,
    jogosultsag_frissites_oka     VARCHAR2(40),
    soron_kivuli                  VARCHAR2(1),
    dontes_oka                    VARCHAR2(10),
    valtozas_datum                DATE,
    bejelento_nyilvantartasi_szam NUMBER(15),
    CONSTRAINT TAJ_BSJ_JOG_ALLAPOTOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_jog_allapotok_seq START WITH 1000;

-- KATA (small taxpayer) messages
CREATE TABLE taj_bsj_kata_uzenetek (
    id                NUMBER(10),
    levalogatas_datum DATE,
    tetelszam         NUMBER(15),
    letrehozo         NUMBER(10),
    letrehozas_ido    TIMESTAMP,
    modosito          NUMBER(10),
    modositas_ido     TIMESTAMP,
    CONSTRAINT TAJ_BSJ_KATA_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_kata_uzenetek_seq START WITH 1000;

-- KATA message items
CREATE TABLE taj_bsj_kata_kisadozo_tetelek (
    id                    NUMBER(10),
    uzn_id                NUMBER(10),
    vallalk_adoszam_asz   VARCHAR2(13),
    vallalk_neve          VARCHAR2(200),
    funkciokod            VARCHAR2(1),
    apeh_kapcsolat        NUMBER(15),
    uj_apeh_kapcsolat     NUMBER(15),
    taj                   VARCHAR2(9),
    kisadozo_neve         VARCHAR2(200),
    kisadozo_erv_kezdete  DATE,
    kisadozo_erv_vege     DATE,
    valtozas_datum        DATE,
    szuneteltetes_honapja VARCHAR2(6),
    szuneteltetes_oka     VARCHAR2(1),
    torles                VARCHAR2(1),
    CONSTRAINT TAJ_BSJ_KATA_KISADOZO_TETELEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_kata_kisadozo_tetelek_seq START WITH 1000;

-- watched stopped relationships (statusz 'FV' waiting, 'FK' done)
CREATE TABLE taj_bsj_megall_jgv_figyeles (
    id             NUMBER(10),
    bik_id         NUMBER(10),
    bdt_id         NUMBER(10),
    taj_szam       VARCHAR2(9),
    statusz        VARCHAR2(2),
    indoklas       VARCHAR2(400),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_BSJ_MEGALL_JGV_FIGYELES_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_megall_jgv_figyeles_seq START WITH 1000;

-- requests for NAV messages
CREATE TABLE taj_bsj_nav_uzenet_keresek (
    id                   NUMBER(10),
    apeh_iktatoszam      VARCHAR2(30),
    adatlap_tipusa       VARCHAR2(10),
    kell_ujrakeres       VARCHAR2(1),
    talalat_eredmenye    VARCHAR2(100),
    nav_keres_idopontja  TIMESTAMP,
    nav_valasz_idopontja TIMESTAMP,
    nav_valasz_eredmeny  VARCHAR2(100),
    ip                   VARCHAR2(40),
    letrehozo            NUMBER(10),
    letrehozas_ido       TIMESTAMP,
    modosito             NUMBER(10),
    modositas_ido        TIMESTAMP,
    CONSTRAINT TAJ_BSJ_NAV_UZENET_KERESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_nav_uzenet_keresek_seq START WITH 1000;

-- technical reporters (left out of error letters)
CREATE TABLE taj_bsj_tech_bejelentok (
    id                  NUMBER(10),
    nyilvantartasi_szam NUMBER(15),
    megnevezes          VARCHAR2(200),
    CONSTRAINT TAJ_BSJ_TECH_BEJELENTOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_tech_bejelentok_seq START WITH 1000;

-- log of scheduled jobs
CREATE TABLE taj_bsj_utemezett_naplo (
    id             NUMBER(10),
    feladat_tipus  VARCHAR2(40),
    statusz        VARCHAR2(2),
    megjegyzes     VARCHAR2(400),
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_BSJ_UTEMEZETT_NAPLO_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_utemezett_naplo_seq START WITH 1000;

-- error lists sent for messages
CREATE TABLE taj_bsj_uzenet_hibalista (
    id              NUMBER(10),
    bik_id          NUMBER(10),
    apeh_iktatoszam VARCHAR2(30),
    email_cim       VARCHAR2(100),
    melleklet_nev   VARCHAR2(100),
    melleklet       BLOB,
    letrehozas_ido  TIMESTAMP,
    CONSTRAINT TAJ_BSJ_UZENET_HIBALISTA_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_uzenet_hibalista_seq START WITH 1000;

-- error lists of e-reports
CREATE TABLE taj_bsj_ejelentes_hibalista (
    id                     NUMBER(10),
    bik_id                 NUMBER(10),
    hibalista_tartalom     BLOB,
    szerk_visszakuldes_ido TIMESTAMP,
    letrehozas_ido         TIMESTAMP,
    CONSTRAINT TAJ_BSJ_EJELENTES_HIBALISTA_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_ejelentes_hibalista_seq START WITH 1000;

-- e-report files (T1041) per report
CREATE TABLE taj_bsj_ejelentes_szejadm_v (
    bik_id   NUMBER(10),
    fajl_nev VARCHAR2(100)
);

-- e-report files (08) per report
CREATE TABLE taj_bsj_ejelentes_szejadm_08_v (
    bik_id   NUMBER(10),
    fajl_nev VARCHAR2(100)
);

-- NAV messages (T1041, uzenet_tipus 'J'); fajl: the XML
CREATE TABLE taj_bsj_uzenetek (
    id                      NUMBER(10),
    uzenet_tipus            VARCHAR2(1),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    feldolgozas_statusz     VARCHAR2(2),
    iktatas_id              NUMBER(10),
    tetelszam               NUMBER(15),
    jogelod_feld_sikeres    VARCHAR2(1),
    fajl                    BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_uzenetek_seq START WITH 1000;

-- NAV T1011 messages
CREATE TABLE taj_bsj_t1011_uzenetek (
    id                      NUMBER(10),
    uzenet_tipus            VARCHAR2(1),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    feldolgozas_statusz     VARCHAR2(2),
    iktatas_id              NUMBER(10),
    tetelszam               NUMBER(15),
    jogelod_feld_sikeres    VARCHAR2(1),
    fajl                    BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT TAJ_BSJ_T1011_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_t1011_uzenetek_seq START WITH 1000;

-- NAV T1041E messages
CREATE TABLE bsj_t1041e_uzenetek (
    id                      NUMBER(10),
    uzenet_tipus            VARCHAR2(1),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    feldolgozas_statusz     VARCHAR2(2),
    iktatas_id              NUMBER(10),
    tetelszam               NUMBER(15),
    jogelod_feld_sikeres    VARCHAR2(1),
    fajl                    BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    CONSTRAINT BSJ_T1041E_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE bsj_t1041e_uzenetek_seq START WITH 1000;

-- NAV T1041 messages of foreign employers
CREATE TABLE taj_bsj_t1041int_uzenetek (
    id                      NUMBER(10),
    uzenet_tipus            VARCHAR2(1),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    feldolgozas_statusz     VARCHAR2(2),
    iktatas_id              NUMBER(10),
    tetelszam               NUMBER(15),
    jogelod_feld_sikeres    VARCHAR2(1),
    fajl                    BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    kulfoldi_foglalkoztato  VARCHAR2(200),
    adoszam_azonosito       VARCHAR2(8),
    adoszam_afakod          VARCHAR2(1),
    adoszam_illetekesseg    VARCHAR2(2),
    adoazonosito            VARCHAR2(10),
    iktatoszam_megyekod     VARCHAR2(2),
    iktatoszam_foszam       VARCHAR2(7),
    iktatoszam_sav          VARCHAR2(2),
    iktatoszam_alszam       VARCHAR2(5),
    iktatas_datum           DATE,
    CONSTRAINT TAJ_BSJ_T1041INT_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_t1041int_uzenetek_seq START WITH 1000;

-- NAV T1042E messages
CREATE TABLE taj_bsj_t1042e_uzenetek (
    id                      NUMBER(10),
    uzenet_tipus            VARCHAR2(1),
    apeh_iktatoszam         VARCHAR2(30),
    apeh_iktatoszam_sorszam VARCHAR2(10),
    feldolgozas_statusz     VARCHAR2(2),
    iktatas_id              NUMBER(10),
    tetelszam               NUMBER(15),
    jogelod_feld_sikeres    VARCHAR2(1),
    fajl                    BLOB,
    letrehozo               NUMBER(10),
    letrehozas_ido          TIMESTAMP,
    modosito                NUMBER(10),
    modositas_ido           TIMESTAMP,
    iktatas_megyekod        VARCHAR2(2),
    iktatas_foszam          VARCHAR2(7),
    iktatas_jelentes_tipus  VARCHAR2(2),
    iktatas_datum           DATE,
    fogl_adoszam_ak         VARCHAR2(8),
    fogl_adoszam_afa        VARCHAR2(1),
    fogl_adoszam_illet      VARCHAR2(2),
    fogl_nyilvszam          NUMBER(15),
    fogl_neve               VARCHAR2(200),
    adlap_tipus             VARCHAR2(10),
    CONSTRAINT TAJ_BSJ_T1042E_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_t1042e_uzenetek_seq START WITH 1000;

-- items of the T1042E messages
CREATE TABLE taj_bsj_t1042e_tetelek (
    id                NUMBER(10),
    uzn_id            NUMBER(10),
    lapszam           NUMBER(15),
    taj_szam          VARCHAR2(9),
    bejelentes_tipusa VARCHAR2(10),
    mvjelleg          VARCHAR2(10),
    mverk             DATE,
    hmnap             NUMBER(15),
    apeh_kapcsazon    NUMBER(15),
    CONSTRAINT TAJ_BSJ_T1042E_TETELEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_t1042e_tetelek_seq START WITH 1000;

-- ABS (tax return data) queries
CREATE TABLE taj_bsj_abs_lekerdezes_naplo (
    id                  NUMBER(10),
    taj_szam            VARCHAR2(9),
    lekerdezes_ugyszama VARCHAR2(40),
    legyujtes_oka       VARCHAR2(200),
    lekerdezes_iranya   NUMBER(15),
    letrehozo           NUMBER(10),
    letrehozas_ido      TIMESTAMP,
    modosito            NUMBER(10),
    modositas_ido       TIMESTAMP,
    CONSTRAINT TAJ_BSJ_ABS_LEKERDEZES_NAPLO_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_abs_lekerdezes_naplo_seq START WITH 1000;

-- relationships found by an ABS query
CREATE TABLE taj_bsj_abs_jgv_adatok (
    id                      NUMBER(10),
    aln_id                  NUMBER(10),
    taj_szam                VARCHAR2(9),
    bejelento_foglalkoztato NUMBER(15),
    ceg_neve                VARCHAR2(200),
    jgc_jogcimkod           VARCHAR2(4),
    jogosultsag_kezdet      DATE,
    jogosultsag_vege        DATE,
    szuneteltetes_kezdet    DATE,
    szuneteltetes_vege      DATE,
    feor                    VARCHAR2(4),
    munkaido                NUMBER(15),
    foglinfo_cim            VARCHAR2(200),
    CONSTRAINT TAJ_BSJ_ABS_JGV_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_abs_jgv_adatok_seq START WITH 1000;

-- tax return rows found by an ABS query (dates 'YYYYMMDD' text)
CREATE TABLE taj_bsj_abs_abs_adatok (
    id                     NUMBER(10),
    aln_id                 NUMBER(10),
    taj_szam               VARCHAR2(9),
    bead_ado_azon          VARCHAR2(13),
    funkcio_kod            VARCHAR2(1),
    adatszolg_ceg_neve     VARCHAR2(200),
    bev_kezd               VARCHAR2(8),
    bizt_ido_tart_tol_08   VARCHAR2(8),
    bizt_ido_tart_ig_08    VARCHAR2(8),
    bizt_ido_tart_tol_09   VARCHAR2(8),
    bizt_ido_tart_ig_09    VARCHAR2(8),
    bizt_szun_ido_tol_01   VARCHAR2(8),
    bizt_szun_ido_ig_01    VARCHAR2(8),
    bizt_szun_ido_tol_02   VARCHAR2(8),
    bizt_szun_ido_ig_02    VARCHAR2(8),
    bizt_szun_ido_tol_03   VARCHAR2(8),
    bizt_szun_ido_ig_03    VARCHAR2(8),
    bizt_szun_ido_tol_04   VARCHAR2(8),
    bizt_szun_ido_ig_04    VARCHAR2(8),
    bizt_szun_ido_tol_05   VARCHAR2(8),
    bizt_szun_ido_ig_05    VARCHAR2(8),
    bizt_szun_ido_tol_06   VARCHAR2(8),
    bizt_szun_ido_ig_06    VARCHAR2(8),
    bizt_szun_ido_tol_07   VARCHAR2(8),
    bizt_szun_ido_ig_07    VARCHAR2(8),
    bizt_szun_ido_tol_08   VARCHAR2(8),
    bizt_szun_ido_ig_08    VARCHAR2(8),
    bizt_szun_ido_tol_09   VARCHAR2(8),
    bizt_szun_ido_ig_09    VARCHAR2(8),
    bizt_szun_ido_tol_10   VARCHAR2(8),
    bizt_szun_ido_ig_10    VARCHAR2(8),
    bizt_szun_ido_tol_11   VARCHAR2(8),
    bizt_szun_ido_ig_11    VARCHAR2(8),
    bizt_szun_ido_tol_12   VARCHAR2(8),
    bizt_szun_ido_ig_12    VARCHAR2(8),
    bizt_szun_ido_tol_13   VARCHAR2(8),
    bizt_szun_ido_ig_13    VARCHAR2(8),
    adatszolg_szekhely_ir  VARCHAR2(4),
    adatszolg_szekhely_hg  VARCHAR2(60),
    adatszolg_szekhely_kt  VARCHAR2(100),
    adatszolg_szekhely_jel VARCHAR2(40),
    adatszolg_szekhely_sz  VARCHAR2(20),
    CONSTRAINT TAJ_BSJ_ABS_ABS_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_abs_abs_adatok_seq START WITH 1000;

-- eForms on differences
CREATE TABLE taj_bsj_eform (
    id               NUMBER(10),
    taj              VARCHAR2(9),
    megyekod         VARCHAR2(2),
    eform_azon       NUMBER(15),
    tipus            VARCHAR2(2),
    idegen_ugyintezo VARCHAR2(100),
    allapot          VARCHAR2(2),
    letrehozo        NUMBER(10),
    letrehozas_ido   TIMESTAMP,
    modosito         NUMBER(10),
    modositas_ido    TIMESTAMP,
    CONSTRAINT TAJ_BSJ_EFORM_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_eform_seq START WITH 1000;

-- measures taken on an eForm
CREATE TABLE taj_bsj_eform_tetelek (
    id               NUMBER(10),
    efo_id           NUMBER(10),
    belso_azon       VARCHAR2(40),
    intezkedes_tipus VARCHAR2(2),
    megjegyzes       VARCHAR2(400),
    letrehozo        NUMBER(10),
    letrehozas_ido   TIMESTAMP,
    modosito         NUMBER(10),
    modositas_ido    TIMESTAMP,
    CONSTRAINT TAJ_BSJ_EFORM_TETELEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bsj_eform_tetelek_seq START WITH 1000;

-- employers of the migrated data
CREATE TABLE taj_bsj_mig_foglalkoztatok (
    nyilvantartasi_szam NUMBER(15),
    megnevezes          VARCHAR2(200),
    CONSTRAINT TAJ_BSJ_MIG_FOGLALKOZTATOK_PK PRIMARY KEY (nyilvantartasi_szam)
);

-- faulty migrated items of MEP office 01 (the client reads TAJ_BSJ_MIG_TETELEK_H + its mepkod)
CREATE TABLE taj_bsj_mig_tetelek_h01 (
    megyekod                VARCHAR2(2),
    targy_ev                VARCHAR2(4),
    targy_honap             VARCHAR2(2),
    eredeti_fszszam         VARCHAR2(20),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    bejelento_nev           VARCHAR2(100),
    bejelento_utonev        VARCHAR2(100),
    irszam                  VARCHAR2(4),
    helyseg                 VARCHAR2(60),
    kozterulet              VARCHAR2(100),
    hazszam                 VARCHAR2(20),
    telefon                 VARCHAR2(30),
    fax                     VARCHAR2(30),
    bizonylat_datum         VARCHAR2(10),
    beerkezes_datum         VARCHAR2(10),
    foszam                  VARCHAR2(7),
    sav                     VARCHAR2(2),
    alszam                  VARCHAR2(5),
    iktatas_datum           VARCHAR2(10),
    ossz_lap                VARCHAR2(5),
    taj_szam                VARCHAR2(9),
    csaladi_nev             VARCHAR2(60),
    utonev                  VARCHAR2(60),
    jogcimkod               VARCHAR2(4),
    jogosultsag_kezdet      VARCHAR2(8),
    jogosultsag_vege        VARCHAR2(8),
    szuneteltetes_kezdet    VARCHAR2(8),
    szuneteltetes_vege      VARCHAR2(8),
    tb_ellatas              VARCHAR2(4),
    tb_ellatas_kezdet       VARCHAR2(8),
    tb_ellatas_vege         VARCHAR2(8),
    palyakezdo              VARCHAR2(1),
    feor                    VARCHAR2(4),
    allampolgarsag          VARCHAR2(3),
    munkaido                VARCHAR2(2),
    penztarnev              VARCHAR2(100),
    penztarkod              VARCHAR2(10),
    lapszam                 VARCHAR2(5),
    sorszam                 VARCHAR2(5),
    javitas                 VARCHAR2(1),
    kulso_azonosito         VARCHAR2(40),
    tipus                   VARCHAR2(2),
    hveg                    VARCHAR2(400)
);

-- faulty migrated items of MEP office 13 (the client reads TAJ_BSJ_MIG_TETELEK_H + its mepkod)
CREATE TABLE taj_bsj_mig_tetelek_h13 (
    megyekod                VARCHAR2(2),
    targy_ev                VARCHAR2(4),
    targy_honap             VARCHAR2(2),
    eredeti_fszszam         VARCHAR2(20),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    bejelento_nev           VARCHAR2(100),
    bejelento_utonev        VARCHAR2(100),
    irszam                  VARCHAR2(4),
    helyseg                 VARCHAR2(60),
    kozterulet              VARCHAR2(100),
    hazszam                 VARCHAR2(20),
    telefon                 VARCHAR2(30),
    fax                     VARCHAR2(30),
    bizonylat_datum         VARCHAR2(10),
    beerkezes_datum         VARCHAR2(10),
    foszam                  VARCHAR2(7),
    sav                     VARCHAR2(2),
    alszam                  VARCHAR2(5),
    iktatas_datum           VARCHAR2(10),
    ossz_lap                VARCHAR2(5),
    taj_szam                VARCHAR2(9),
    csaladi_nev             VARCHAR2(60),
    utonev                  VARCHAR2(60),
    jogcimkod               VARCHAR2(4),
    jogosultsag_kezdet      VARCHAR2(8),
    jogosultsag_vege        VARCHAR2(8),
    szuneteltetes_kezdet    VARCHAR2(8),
    szuneteltetes_vege      VARCHAR2(8),
    tb_ellatas              VARCHAR2(4),
    tb_ellatas_kezdet       VARCHAR2(8),
    tb_ellatas_vege         VARCHAR2(8),
    palyakezdo              VARCHAR2(1),
    feor                    VARCHAR2(4),
    allampolgarsag          VARCHAR2(3),
    munkaido                VARCHAR2(2),
    penztarnev              VARCHAR2(100),
    penztarkod              VARCHAR2(10),
    lapszam                 VARCHAR2(5),
    sorszam                 VARCHAR2(5),
    javitas                 VARCHAR2(1),
    kulso_azonosito         VARCHAR2(40),
    tipus                   VARCHAR2(2),
    hveg                    VARCHAR2(400)
);

-- faulty migrated items of MEP office 03 (the client reads TAJ_BSJ_MIG_TETELEK_H + its mepkod)
CREATE TABLE taj_bsj_mig_tetelek_h03 (
    megyekod                VARCHAR2(2),
    targy_ev                VARCHAR2(4),
    targy_honap             VARCHAR2(2),
    eredeti_fszszam         VARCHAR2(20),
    bejelento_foglalkoztato NUMBER(15),
    bejelento_taj_szam      VARCHAR2(9),
    bejelento_nev           VARCHAR2(100),
    bejelento_utonev        VARCHAR2(100),
    irszam                  VARCHAR2(4),
    helyseg                 VARCHAR2(60),
    kozterulet              VARCHAR2(100),
    hazszam                 VARCHAR2(20),
    telefon                 VARCHAR2(30),
    fax                     VARCHAR2(30),
    bizonylat_datum         VARCHAR2(10),
    beerkezes_datum         VARCHAR2(10),
    foszam                  VARCHAR2(7),
    sav                     VARCHAR2(2),
    alszam                  VARCHAR2(5),
    iktatas_datum           VARCHAR2(10),
    ossz_lap                VARCHAR2(5),
    taj_szam                VARCHAR2(9),
    csaladi_nev             VARCHAR2(60),
    utonev                  VARCHAR2(60),
    jogcimkod               VARCHAR2(4),
    jogosultsag_kezdet      VARCHAR2(8),
    jogosultsag_vege        VARCHAR2(8),
    szuneteltetes_kezdet    VARCHAR2(8),
    szuneteltetes_vege      VARCHAR2(8),
    tb_ellatas              VARCHAR2(4),
    tb_ellatas_kezdet       VARCHAR2(8),
    tb_ellatas_vege         VARCHAR2(8),
    palyakezdo              VARCHAR2(1),
    feor                    VARCHAR2(4),
    allampolgarsag          VARCHAR2(3),
    munkaido                VARCHAR2(2),
    penztarnev              VARCHAR2(100),
    penztarkod              VARCHAR2(10),
    lapszam                 VARCHAR2(5),
    sorszam                 VARCHAR2(5),
    javitas                 VARCHAR2(1),
    kulso_azonosito         VARCHAR2(40),
    tipus                   VARCHAR2(2),
    hveg                    VARCHAR2(400)
);

-- every report item, to be processed (BDT) or registered (BJT), in one shape (TetelAdatokRec); dates as 'YYYYMMDD' text
CREATE VIEW taj_bsj_tetel_adatok_v AS
SELECT 'BDT' tetel_tabla, t.id, t.bik_id, t.id bdt_id, t.taj_szam, t.csaladi_nev, t.utonev, t.jogcimkod, t.feor, t.allampolgarsag, t.munkaido,
       t.jogosultsag_kezdet, t.jogosultsag_vege, t.szuneteltetes_kezdet, t.szuneteltetes_vege, t.tb_ellatas, t.tb_ellatas_kezdet, t.tb_ellatas_vege,
       t.palyakezdo, t.penztarnev, t.penztarkod, t.lapszam, t.sorszam, t.javitas, t.muveletkod, 'I' javitando, t.tetel_statusz, t.apeh_iktatoszam,
       t.apeh_sorszam, t.apeh_muveleti_kod, t.apeh_oep_muveleti_kod, t.technikai_lezaras, t.indokolas, t.letrehozas_ido
  FROM taj_bsj_bedolgozando_tetelek t
UNION ALL
SELECT 'BJT', t.id, i.bik_id, t.bdt_id, t.taj_szam, t.csaladi_nev, t.utonev, t.jogcimkod, t.feor, t.allampolgarsag, TO_CHAR(t.munkaido),
       TO_CHAR(t.jogosultsag_kezdet_datum, 'YYYYMMDD'), TO_CHAR(t.jogosultsag_vege_datum, 'YYYYMMDD'), TO_CHAR(t.szuneteltetes_kezdet_datum, 'YYYYMMDD'),
       TO_CHAR(t.szuneteltetes_vege_datum, 'YYYYMMDD'), t.tb_ellatas, TO_CHAR(t.tb_ellatas_kezdet_datum, 'YYYYMMDD'), TO_CHAR(t.tb_ellatas_vege_datum, 'YYYYMMDD'),
       t.palyakezdo, bszj_tools.mpenz_nev(t.penztarkod), t.penztarkod, TO_CHAR(t.lapszam), TO_CHAR(t.sorszam), t.javitas, t.muveletkod, t.javitando, t.tetel_statusz,
       t.apeh_iktatoszam, t.apeh_sorszam, t.apeh_muveleti_kod, t.apeh_oep_muveleti_kod, t.technikai_lezaras, t.indokolas, t.letrehozas_ido
  FROM taj_bsj_tetelek t
  JOIN taj_bsj_iktatasok i ON i.id = t.ikt_id;

-- the items with their report's data (BSZJ_66)
CREATE VIEW taj_bsj_iktatasok_tetelek_v AS
SELECT 'BDT' tetel_tabla, t.tetel_statusz, b.megyekod, b.jelentes_tipus, t.taj_szam, t.jogcimkod, t.jogosultsag_kezdet, t.jogosultsag_vege,
       t.szuneteltetes_kezdet, t.szuneteltetes_vege, b.foszam, b.alszam, b.iktatas_datumk iktatas_datum, t.feor, t.munkaido, b.bejelento_foglalkoztato,
       b.bejelento_nev, b.bejelento_utonev, 'I' tet_javitando, t.csaladi_nev, t.utonev, t.allampolgarsag, b.id bik_id, t.id bdt_id,
       t.letrehozas_ido tet_letrehozas_ido
  FROM taj_bsj_bedolgozando_tetelek t
  JOIN taj_bsj_bedolgozando_iktatasok b ON b.id = t.bik_id
UNION ALL
SELECT 'BJT', t.tetel_statusz, i.megyekod, i.jelentes_tipus, t.taj_szam, t.jogcimkod, TO_CHAR(t.jogosultsag_kezdet_datum, 'YYYYMMDD'),
       TO_CHAR(t.jogosultsag_vege_datum, 'YYYYMMDD'), TO_CHAR(t.szuneteltetes_kezdet_datum, 'YYYYMMDD'), TO_CHAR(t.szuneteltetes_vege_datum, 'YYYYMMDD'),
       LPAD(TO_CHAR(i.foszam), 7, '0'), LPAD(TO_CHAR(i.alszam), 5, '0'), TO_CHAR(i.iktatas_datum, 'YYYY.MM.DD'), t.feor, TO_CHAR(t.munkaido),
       i.bejelento_foglalkoztato, i.bejelento_nev, i.bejelento_utonev, t.javitando, t.csaladi_nev, t.utonev, t.allampolgarsag, i.bik_id, t.bdt_id,
       t.letrehozas_ido
  FROM taj_bsj_tetelek t
  JOIN taj_bsj_iktatasok i ON i.id = t.ikt_id;

-- the registered items with their report (BIK) id
CREATE VIEW taj_bsj_tetelek_v AS
SELECT t.id, i.bik_id, t.ikt_id, t.taj_szam, t.jogcimkod, t.tetel_statusz
  FROM taj_bsj_tetelek t
  JOIN taj_bsj_iktatasok i ON i.id = t.ikt_id;

-- the reports with the state of their registration
CREATE VIEW taj_bsj_iktatas_adatok_v AS
SELECT b.id bik_id, i.id ikt_id, b.megyekod, b.jelentes_tipus, NVL(i.iktatas_statusz, b.iktatas_statusz) iktatas_statusz, b.targy_ev, b.targy_honap
  FROM taj_bsj_bedolgozando_iktatasok b
  LEFT JOIN taj_bsj_iktatasok i ON i.bik_id = b.id;

-- the relationships with the type and county of the report that opened them
CREATE VIEW taj_bsj_jeltip_jogviszonyok AS
SELECT j.id, j.taj_szam, j.bejelento_foglalkoztato, j.bejelento_taj_szam, j.jgc_jogcimkod, j.jogosultsag_kezdet_datum, j.jogosultsag_vege_datum,
       i.jelentes_tipus, i.megyekod
  FROM taj_bsj_jogviszonyok j
  JOIN taj_bsj_tetelek t ON t.id = j.indito_bjt_id
  JOIN taj_bsj_iktatasok i ON i.id = t.ikt_id;

-- relationships (tipus '1'), benefits ('3') and suspensions ('2') as rows of one list
CREATE VIEW taj_bsj_jogviszony_sorok AS
SELECT CASE WHEN j.ellatas IS NULL THEN '1' ELSE '3' END tipus, j.id jogviszony_id, j.taj_szam, j.jgc_jogcimkod,
       j.jogosultsag_kezdet_datum kezdet_datum, j.jogosultsag_vege_datum vege_datum, j.bejelento_foglalkoztato, j.bejelento_taj_szam
  FROM taj_bsj_jogviszonyok j
UNION ALL
SELECT '2', s.jgv_id, s.taj_szam, NVL(s.jgc_jogcimkod, j.jgc_jogcimkod), s.szuneteltetes_kezdet_datum, s.szuneteltetes_vege_datum,
       j.bejelento_foglalkoztato, j.bejelento_taj_szam
  FROM taj_bsj_szuneteltetesek s
  JOIN taj_bsj_jogviszonyok j ON j.id = s.jgv_id;


INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '01', '0000123', '08', '00001', '2024.01.15', '2024.01.10', '2024.01.12', '2024', '01', 10000001, NULL, 'Példa Kft.', NULL, '1051', 'Budapest', 'Nádor utca', '5.', '1', 2, 2, 'J', 'J', 30, '10000001', NULL, NULL, NULL, '12345678', '2', '41', 'N', 1, 1, 1, TIMESTAMP '2024-01-15 10:00:00', 1, TIMESTAMP '2024-01-15 10:00:00');
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '01', '0000124', '08', '00001', '2024.02.01', '2024.01.30', '2024.01.31', '2024', '02', 10000002, NULL, 'Minta Bt.', NULL, '7621', 'Pécs', 'Király utca', '8.', '1', 4, 3, 'J', 'J', 25, '10000002', NULL, NULL, NULL, '87654321', '1', '02', 'N', 1, 2, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '13', '0000201', '09', '00002', '2024.02.10', '2024.02.08', '2024.02.09', '2024', '02', NULL, '100000027', 'HORVÁTH', 'PÉTER', '6000', 'Kecskemét', 'Rákóczi út', '3.', '1', 1, 1, 'J', 'J', 51, '100000027', '2024020100001', '00003', DATE '2024-02-12', NULL, NULL, NULL, 'N', 2, 3, 1, TIMESTAMP '2024-02-10 09:00:00', 1, TIMESTAMP '2024-02-10 09:00:00');
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, '01', '0000300', '08', '00001', '2024.03.01', '2024.02.28', '2024.02.29', '2024', '03', 10000001, NULL, 'Példa Kft.', NULL, '1051', 'Budapest', 'Nádor utca', '5.', '1', 2, 2, 'G', 'J', 30, '10000001', NULL, NULL, NULL, '12345678', '2', '41', 'N', 1, 3, 1, TIMESTAMP '2024-03-01 09:00:00', 1, TIMESTAMP '2024-03-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, '01', '0000301', '09', '00001', '2024.03.05', '2024.03.04', '2024.03.05', '2024', '03', 10000002, NULL, 'Minta Bt.', NULL, '7621', 'Pécs', 'Király utca', '8.', '1', 1, 0, 'O', 'J', 25, '10000002', NULL, NULL, NULL, '87654321', '1', '02', 'N', 1, NULL, 1, TIMESTAMP '2024-03-05 09:00:00', 1, TIMESTAMP '2024-03-05 09:00:00');
INSERT INTO taj_bsj_bedolgozando_iktatasok (id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datumk, bizonylat_datumk, beerkezes_datumk, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, irszam, helyseg, kozterulet, hazszam, ossz_lap, tetelek_szama, tenyleges_tetelszam, jelentes_forma, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (6, '13', '0000302', '08', '00001', '2024.03.06', '2024.03.05', '2024.03.06', '2024', '03', 10000001, NULL, 'Példa Kft.', NULL, '1051', 'Budapest', 'Nádor utca', '5.', '1', 1, 0, 'I', 'J', 25, '10000001', NULL, NULL, NULL, '12345678', '2', '41', 'N', 2, NULL, 1, TIMESTAMP '2024-03-06 09:00:00', 1, TIMESTAMP '2024-03-06 09:00:00');
UPDATE taj_bsj_bedolgozando_iktatasok SET folyamat = 'F' WHERE id IN (2, 5, 6);

INSERT INTO taj_bsj_iktatasok (id, bik_id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datum, bizonylat_datum, beerkezes_datum, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, ossz_lap, tetelek_szama, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (11, 1, '01', 123, '08', 1, DATE '2024-01-15', DATE '2024-01-10', DATE '2024-01-12', '2024', '01', 10000001, NULL, 'Példa Kft.', NULL, 1, 2, 'J', 30, '10000001', NULL, NULL, NULL, '12345678', '2', '41', 'N', 1, 1, 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');
INSERT INTO taj_bsj_iktatasok (id, bik_id, megyekod, foszam, jelentes_tipus, alszam, iktatas_datum, bizonylat_datum, beerkezes_datum, targy_ev, targy_honap, bejelento_foglalkoztato, bejelento_taj_szam, bejelento_nev, bejelento_utonev, ossz_lap, tetelek_szama, jelentes_forras, iktatas_statusz, eredeti_fszszam, apeh_iktatoszam, hibalista_alszam, hibalista_datum, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, visszavonas_jelzes, mep_id, fjl_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (12, 3, '13', 201, '09', 2, DATE '2024-02-10', DATE '2024-02-08', DATE '2024-02-09', '2024', '02', NULL, '100000027', 'HORVÁTH', 'PÉTER', 1, 1, 'J', 51, '100000027', '2024020100001', 3, DATE '2024-02-12', NULL, NULL, NULL, 'N', 2, 3, 1, TIMESTAMP '2024-02-11 10:00:00', 1, TIMESTAMP '2024-02-11 10:00:00');

INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 2, '100000010', 'SZABÓ', 'ÉVA', 'SZABÓ', 'ÉVA', 'TÓTH', 'KATALIN', 'PÉCS', '19850702', '2', '348', '1111', '4121', '40', '20240201', NULL, '1', '1', '1', 2, NULL, NULL, NULL, NULL, 10000002, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 2, '100000058', 'MOLNÁR', 'GÁBOR', 'MOLNÁR', 'GÁBOR', 'VARGA', 'ANNA', 'BÉCS', '20010505', '1', '040', '1111', '9112', '20', '20240201', NULL, '1', '2', '1', 0, NULL, NULL, NULL, NULL, 10000002, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 4, NULL, 'PÉLDA', 'PÁL', 'PÉLDA', 'PÁL', 'MINTA', 'MÓNIKA', 'SZEGED', '19800101', '1', '348', '1111', NULL, '40', '20240301', NULL, '1', '1', '1', 39, 4, NULL, NULL, NULL, 10000001, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 2, '100000099', 'ISMERETLEN', 'ILDIKÓ', 'ISMERETLEN', 'ILDIKÓ', 'KISS', 'ILONA', 'BUDAPEST', '19900101', '2', '348', '1111', '4121', '40', '20240201', NULL, '1', '3', '1', 4, NULL, '2024020100002', '1', '1', 10000002, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, 4, '100000027', 'HORVÁTH', 'PÉTER', 'HORVÁTH', 'PÉTER', 'KISS', 'ILONA', 'KECSKEMÉT', '19921120', '1', '348', '1111', NULL, '40', '20240301', '20240331', '1', '2', '1', 38, 4, NULL, NULL, NULL, 10000001, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');

INSERT INTO taj_bsj_bedolgozando_tetelek_h (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 4, NULL, 'PÉLDA', 'PÁL', 'PÉLDA', 'PÁL', 'MINTA', 'MÓNIKA', 'SZEGED', '19800101', '1', '348', '1111', NULL, '40', '20240301', NULL, '1', '1', '1', 39, 4, NULL, NULL, NULL, 10000001, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');
INSERT INTO taj_bsj_bedolgozando_tetelek_h (id, bik_id, taj_szam, csaladi_nev, utonev, szuletes_vezeteknev, szuletes_utonev1, anyja_vezetekneve, anyja_utoneve1, szuletesi_helye, szuletes_datumk, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet, jogosultsag_vege, lapszam, sorszam, muveletkod, tetel_statusz, direkt_tajnelkul, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, 4, '100000027', 'HORVÁTH', 'PÉTER', 'HORVÁTH', 'PÉTER', 'KISS', 'ILONA', 'KECSKEMÉT', '19921120', '1', '348', '1111', NULL, '40', '20240301', '20240331', '1', '2', '1', 38, 4, NULL, NULL, NULL, 10000001, 1, TIMESTAMP '2024-02-01 09:00:00', 1, TIMESTAMP '2024-02-01 09:00:00');

INSERT INTO taj_bsj_tetelek (id, ikt_id, bdt_id, taj_szam, csaladi_nev, utonev, szul_datum, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, szuneteltetes_kezdet_datum, szuneteltetes_vege_datum, tb_ellatas, tb_ellatas_kezdet_datum, tb_ellatas_vege_datum, penztarkod, lapszam, sorszam, javitando, muveletkod, tetel_statusz, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, bejelento_taj_szam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (11, 11, NULL, '123456788', 'KOVÁCS', 'JÁNOS', DATE '1970-03-15', '1', '348', '1111', '2511', 40, DATE '2024-01-01', NULL, DATE '2024-02-10', DATE '2024-02-20', '6000', DATE '2024-03-01', DATE '2024-03-15', '0101', 1, 1, 'N', '1', 1, NULL, NULL, NULL, 10000001, NULL, 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');
INSERT INTO taj_bsj_tetelek (id, ikt_id, bdt_id, taj_szam, csaladi_nev, utonev, szul_datum, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, szuneteltetes_kezdet_datum, szuneteltetes_vege_datum, tb_ellatas, tb_ellatas_kezdet_datum, tb_ellatas_vege_datum, penztarkod, lapszam, sorszam, javitando, muveletkod, tetel_statusz, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, bejelento_taj_szam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (12, 11, NULL, '100000041', 'TÓTH', 'ISTVÁN', DATE '1960-01-30', '1', '348', '1201', '4121', 40, DATE '2023-05-01', DATE '2024-01-31', NULL, NULL, NULL, NULL, NULL, NULL, 1, 2, 'N', '2', 1, NULL, NULL, NULL, 10000001, NULL, 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');
INSERT INTO taj_bsj_tetelek (id, ikt_id, bdt_id, taj_szam, csaladi_nev, utonev, szul_datum, neme, allampolgarsag, jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, szuneteltetes_kezdet_datum, szuneteltetes_vege_datum, tb_ellatas, tb_ellatas_kezdet_datum, tb_ellatas_vege_datum, penztarkod, lapszam, sorszam, javitando, muveletkod, tetel_statusz, apeh_iktatoszam, apeh_iktatoszam_sorszam, apeh_muveleti_kod, bejelento_foglalkoztato, bejelento_taj_szam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (13, 12, NULL, '100000027', 'HORVÁTH', 'PÉTER', DATE '1992-11-20', '1', '348', '2919', NULL, NULL, DATE '2024-02-01', NULL, NULL, NULL, NULL, NULL, NULL, NULL, 1, 1, 'I', '1', 2, '2024020100001', '1', '1', NULL, '100000027', 1, TIMESTAMP '2024-02-11 10:00:00', 1, TIMESTAMP '2024-02-11 10:00:00');

INSERT INTO taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, ellatas, indito_bjt_id, lezaro_bjt_id, jgv_kezdo_id, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', 10000001, NULL, '1111', '2511', 40, DATE '2024-01-01', NULL, NULL, 11, NULL, 1, '1', 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');
INSERT INTO taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, ellatas, indito_bjt_id, lezaro_bjt_id, jgv_kezdo_id, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '100000041', 10000001, NULL, '1201', '4121', 40, DATE '2023-05-01', DATE '2024-01-31', NULL, 12, 12, 2, '1', 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');
INSERT INTO taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, ellatas, indito_bjt_id, lezaro_bjt_id, jgv_kezdo_id, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '100000027', NULL, '100000027', '2919', NULL, NULL, DATE '2024-02-01', NULL, NULL, 13, NULL, 3, '1', 1, TIMESTAMP '2024-02-11 10:00:00', 1, TIMESTAMP '2024-02-11 10:00:00');
INSERT INTO taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido, jogosultsag_kezdet_datum, jogosultsag_vege_datum, ellatas, indito_bjt_id, lezaro_bjt_id, jgv_kezdo_id, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, '123456788', 10000001, NULL, '6000', NULL, NULL, DATE '2024-03-01', DATE '2024-03-15', 'I', 11, NULL, 4, '1', 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');

INSERT INTO taj_bsj_szuneteltetesek (id, jgv_id, taj_szam, jgc_jogcimkod, szuneteltetes_kezdet_datum, szuneteltetes_vege_datum, bjt_indito_id, bjt_lezaro_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, '123456788', '1111', DATE '2024-02-10', DATE '2024-02-20', 11, NULL, 1, TIMESTAMP '2024-01-16 10:00:00', 1, TIMESTAMP '2024-01-16 10:00:00');

INSERT INTO taj_bsj_figyelmeztetesek (id, jelentes_tipus, ertesitett_taj_szam, jogosultsag_valtozas_datum, nyilvantartasi_szam, figyelmeztetes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'TJ', '100000041', DATE '2024-01-31', 10000001, 'A jogviszony megszűnt', 1, TIMESTAMP '2024-02-05 10:00:00', 1, TIMESTAMP '2024-02-05 10:00:00');

INSERT INTO taj_bsj_foglalkoztato_allapotv (id, nyilvantartasi_szam, foglalkoztato_statusza, valtozas_datum, feldolgozva, sztorno, iktato_megye, iktato_foszam, iktato_sav, iktato_alszam, iktato_ev, level_iktatoszam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 10000001, '2', DATE '2024-02-01', 'N', 'N', '01', 5001, '10', 1, '2024', NULL, 1, TIMESTAMP '2024-02-01 10:00:00', 1, TIMESTAMP '2024-02-01 10:00:00');
INSERT INTO taj_bsj_foglalkoztato_allapotv (id, nyilvantartasi_szam, foglalkoztato_statusza, valtozas_datum, feldolgozva, sztorno, iktato_megye, iktato_foszam, iktato_sav, iktato_alszam, iktato_ev, level_iktatoszam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 10000002, '4', DATE '2024-03-01', 'I', 'N', '01', 5002, '10', 1, '2024', '0005002-10-00001/2024', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

INSERT INTO taj_bsj_jgv_valt_ertesitesek (id, taj_szam, apeh_iktatoszam, bejelento_foglalkoztato, jgc_jogcimkod, jgv_kezdet_datum, feldolgozas_statusz, ertesites_kikuldes_id, hiba, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', '2024010100001', 10000001, '1111', DATE '2024-01-01', 'FK', 601, NULL, X'3c4a47565f4552544553495445532054414a3d22313233343536373838222f3e', 1, TIMESTAMP '2024-01-20 10:00:00', 1, TIMESTAMP '2024-01-20 10:00:00');
INSERT INTO taj_bsj_jgv_valt_ertesitesek (id, taj_szam, apeh_iktatoszam, bejelento_foglalkoztato, jgc_jogcimkod, jgv_kezdet_datum, feldolgozas_statusz, ertesites_kikuldes_id, hiba, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '100000041', NULL, 10000001, '1201', DATE '2023-05-01', 'FH', NULL, 'Nincs lakcím', NULL, 1, TIMESTAMP '2024-02-01 10:00:00', 1, TIMESTAMP '2024-02-01 10:00:00');

INSERT INTO taj_bsj_jog_allapotok (id, taj, jogosult, jogosultsag_frissites_ido, jogosultsag_frissites_oka, soron_kivuli, dontes_oka, valtozas_datum, bejelento_nyilvantartasi_szam) VALUES (1, '123456788', 'ZOLD', TIMESTAMP '2024-01-16 10:05:00', 'JOGVISZONY_VALTOZAS', 'N', '1', DATE '2024-01-01', 10000001);
INSERT INTO taj_bsj_jog_allapotok (id, taj, jogosult, jogosultsag_frissites_ido, jogosultsag_frissites_oka, soron_kivuli, dontes_oka, valtozas_datum, bejelento_nyilvantartasi_szam) VALUES (2, '100000041', 'PIROS', TIMESTAMP '2024-02-01 02:00:00', 'JOGVISZONY_VALTOZAS', 'N', '2', DATE '2024-01-31', 10000001);
INSERT INTO taj_bsj_jog_allapotok (id, taj, jogosult, jogosultsag_frissites_ido, jogosultsag_frissites_oka, soron_kivuli, dontes_oka, valtozas_datum, bejelento_nyilvantartasi_szam) VALUES (3, '100000027', 'KEK', TIMESTAMP '2024-02-11 10:05:00', 'OKIRATI_BIZONYITAS', 'I', '2', DATE '2024-02-01', NULL);

INSERT INTO taj_bsj_kata_uzenetek (id, levalogatas_datum, tetelszam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, DATE '2024-02-01', 1, 1, TIMESTAMP '2024-02-01 05:00:00', 1, TIMESTAMP '2024-02-01 05:00:00');
INSERT INTO taj_bsj_kata_uzenetek (id, levalogatas_datum, tetelszam, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, DATE '2024-03-01', 1, 1, TIMESTAMP '2024-03-01 05:00:00', 1, TIMESTAMP '2024-03-01 05:00:00');

INSERT INTO taj_bsj_kata_kisadozo_tetelek (id, uzn_id, vallalk_adoszam_asz, vallalk_neve, funkciokod, apeh_kapcsolat, uj_apeh_kapcsolat, taj, kisadozo_neve, kisadozo_erv_kezdete, kisadozo_erv_vege, valtozas_datum, szuneteltetes_honapja, szuneteltetes_oka, torles) VALUES (1, 1, '11223344-1-03', 'Horváth Péter e.v.', 'A', 5003, NULL, '100000027', 'HORVÁTH PÉTER', DATE '2024-02-01', NULL, DATE '2024-02-01', NULL, NULL, 'N');
INSERT INTO taj_bsj_kata_kisadozo_tetelek (id, uzn_id, vallalk_adoszam_asz, vallalk_neve, funkciokod, apeh_kapcsolat, uj_apeh_kapcsolat, taj, kisadozo_neve, kisadozo_erv_kezdete, kisadozo_erv_vege, valtozas_datum, szuneteltetes_honapja, szuneteltetes_oka, torles) VALUES (2, 2, '11223344-1-03', 'Horváth Péter e.v.', 'D', 5003, NULL, '100000027', 'HORVÁTH PÉTER', DATE '2024-02-01', NULL, DATE '2024-03-01', '202403', '4', 'N');

INSERT INTO taj_bsj_megall_jgv_figyeles (id, bik_id, bdt_id, taj_szam, statusz, indoklas, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 4, 3, NULL, 'FV', NULL, 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');
INSERT INTO taj_bsj_megall_jgv_figyeles (id, bik_id, bdt_id, taj_szam, statusz, indoklas, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 4, 5, '100000027', 'FK', 'A jogviszony megszűnését a foglalkoztató igazolta', 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');

INSERT INTO taj_bsj_nav_uzenet_keresek (id, apeh_iktatoszam, adatlap_tipusa, kell_ujrakeres, talalat_eredmenye, nav_keres_idopontja, nav_valasz_idopontja, nav_valasz_eredmeny, ip, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '2024020100001', 'T1041', 'N', 'Van találat', TIMESTAMP '2024-02-12 08:00:00', TIMESTAMP '2024-02-12 08:01:00', 'OK', '127.0.0.1', 1, TIMESTAMP '2024-02-12 08:00:00', 1, TIMESTAMP '2024-02-12 08:00:00');
INSERT INTO taj_bsj_nav_uzenet_keresek (id, apeh_iktatoszam, adatlap_tipusa, kell_ujrakeres, talalat_eredmenye, nav_keres_idopontja, nav_valasz_idopontja, nav_valasz_eredmeny, ip, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '2024010100001', 'T1042', 'I', 'Nincs találat', TIMESTAMP '2024-02-13 08:00:00', NULL, NULL, '127.0.0.1', 1, TIMESTAMP '2024-02-13 08:00:00', 1, TIMESTAMP '2024-02-13 08:00:00');

INSERT INTO taj_bsj_tech_bejelentok (id, nyilvantartasi_szam, megnevezes) VALUES (1, 10000009, 'Technikai bejelentő');

INSERT INTO taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) VALUES (1, 'JOGOSULTSAG_FRISSITES', 'FK', 'Lefutott', TIMESTAMP '2024-03-01 02:00:00');
INSERT INTO taj_bsj_utemezett_naplo (id, feladat_tipus, statusz, megjegyzes, letrehozas_ido) VALUES (2, 'NAV_LEKERDEZES', 'FH', 'Időtúllépés', TRUNC(SYSDATE) - 1);

INSERT INTO taj_bsj_uzenet_hibalista (id, bik_id, apeh_iktatoszam, email_cim, melleklet_nev, melleklet, letrehozas_ido) VALUES (1, 3, '2024020100001', 'horvath.peter@example.hu', 'hibalista_3.pdf', X'255044462d312e3420686962616c69737461', TIMESTAMP '2024-02-12 12:00:00');

INSERT INTO taj_bsj_ejelentes_hibalista (id, bik_id, hibalista_tartalom, szerk_visszakuldes_ido, letrehozas_ido) VALUES (1, 2, X'3c484942414c495354412042494b3d2232222f3e', TIMESTAMP '2024-02-01 09:30:00', TIMESTAMP '2024-02-01 09:10:00');
INSERT INTO taj_bsj_ejelentes_hibalista (id, bik_id, hibalista_tartalom, szerk_visszakuldes_ido, letrehozas_ido) VALUES (2, 1, NULL, TIMESTAMP '2024-01-15 10:30:00', TIMESTAMP '2024-01-15 10:10:00');

INSERT INTO taj_bsj_ejelentes_szejadm_v (bik_id, fajl_nev) VALUES (2, 'T1041_0000124.xml');

INSERT INTO taj_bsj_ejelentes_szejadm_08_v (bik_id, fajl_nev) VALUES (1, 'BSZJ08_0000123.xml');

INSERT INTO taj_bsj_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'J', '2024020100001', '1', 'T', 3, 1, 'I', X'3c4a454c454e5445533e3c41494245443e32303234303230313038303030303c2f41494245443e3c42454a4f473e313c2f42454a4f473e3c4a4f4745414b3e31323334353637383c2f4a4f4745414b3e3c4a4f47454e45563e50c3a96c6461204b66742e3c2f4a4f47454e45563e3c4a4f4755443e32303234303130313c2f4a4f4755443e3c4a4f4755414c443e32303234303230313c2f4a4f4755414c443e3c2f4a454c454e5445533e', 1, TIMESTAMP '2024-02-01 08:00:00', 1, TIMESTAMP '2024-02-01 08:00:00');
INSERT INTO taj_bsj_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 'J', '2024020100001', '2', 'FO', 3, 1, 'N', X'3c4a454c454e5445533e3c41494245443e32303234303230313038303030303c2f41494245443e3c42454a4f473e313c2f42454a4f473e3c4a4f4745414b3e31323334353637383c2f4a4f4745414b3e3c4a4f47454e45563e50c3a96c6461204b66742e3c2f4a4f47454e45563e3c4a4f4755443e32303234303130313c2f4a4f4755443e3c4a4f4755414c443e32303234303230313c2f4a4f4755414c443e3c2f4a454c454e5445533e', 1, TIMESTAMP '2024-02-02 08:00:00', 1, TIMESTAMP '2024-02-02 08:00:00');

INSERT INTO taj_bsj_t1011_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'J', '2024020100002', '1', 'J', 2, 1, NULL, NULL, 1, TIMESTAMP '2024-02-01 08:00:00', 1, TIMESTAMP '2024-02-01 08:00:00');

INSERT INTO bsj_t1041e_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 'J', '2024020100003', '1', 'OK', 1, 1, NULL, NULL, 1, TIMESTAMP '2024-02-01 08:00:00', 1, TIMESTAMP '2024-02-01 08:00:00');

INSERT INTO taj_bsj_t1041int_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido, kulfoldi_foglalkoztato, adoszam_azonosito, adoszam_afakod, adoszam_illetekesseg, adoazonosito, iktatoszam_megyekod, iktatoszam_foszam, iktatoszam_sav, iktatoszam_alszam, iktatas_datum) VALUES (1, 'J', '2024020100004', '1', 'FO', 2, 1, NULL, X'3c4a454c454e5445533e3c41494245443e32303234303230313038303030303c2f41494245443e3c42454a4f473e313c2f42454a4f473e3c4a4f4745414b3e31323334353637383c2f4a4f4745414b3e3c4a4f47454e45563e50c3a96c6461204b66742e3c2f4a4f47454e45563e3c4a4f4755443e32303234303130313c2f4a4f4755443e3c4a4f4755414c443e32303234303230313c2f4a4f4755414c443e3c2f4a454c454e5445533e', 1, TIMESTAMP '2024-02-01 08:00:00', 1, TIMESTAMP '2024-02-01 08:00:00', 'Beispiel GmbH', '99887766', '1', '51', '8123456789', '01', '0000124', '08', '00001', DATE '2024-02-01');

INSERT INTO taj_bsj_t1042e_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido, iktatas_megyekod, iktatas_foszam, iktatas_jelentes_tipus, iktatas_datum, fogl_adoszam_ak, fogl_adoszam_afa, fogl_adoszam_illet, fogl_nyilvszam, fogl_neve, adlap_tipus) VALUES (1, 'J', '2024010100001', '1', 'J', 1, 1, NULL, NULL, 1, TIMESTAMP '2024-01-14 08:00:00', 1, TIMESTAMP '2024-01-14 08:00:00', '01', '0000123', '08', DATE '2024-01-15', '12345678', '2', '41', 10000001, 'Példa Kft.', '1042E');

INSERT INTO taj_bsj_t1042e_tetelek (id, uzn_id, lapszam, taj_szam, bejelentes_tipusa, mvjelleg, mverk, hmnap, apeh_kapcsazon) VALUES (1, 1, 1, '123456788', 'B', '1', DATE '2024-01-01', 40, 5001);
INSERT INTO taj_bsj_t1042e_tetelek (id, uzn_id, lapszam, taj_szam, bejelentes_tipusa, mvjelleg, mverk, hmnap, apeh_kapcsazon) VALUES (2, 1, 2, '100000041', 'K', '1', DATE '2024-01-31', 40, 5004);

INSERT INTO taj_bsj_abs_lekerdezes_naplo (id, taj_szam, lekerdezes_ugyszama, legyujtes_oka, lekerdezes_iranya, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', 'ABS-2024-001', 'Jogosultság ellenőrzése', 3, 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

INSERT INTO taj_bsj_abs_jgv_adatok (id, aln_id, taj_szam, bejelento_foglalkoztato, ceg_neve, jgc_jogcimkod, jogosultsag_kezdet, jogosultsag_vege, szuneteltetes_kezdet, szuneteltetes_vege, feor, munkaido, foglinfo_cim) VALUES (1, 1, '123456788', 10000001, 'Példa Kft.', '1111', DATE '2024-01-01', NULL, DATE '2024-02-10', DATE '2024-02-20', '2511', 40, '1051 Budapest, Nádor utca 5.');

INSERT INTO taj_bsj_abs_abs_adatok (id, aln_id, taj_szam, bead_ado_azon, funkcio_kod, adatszolg_ceg_neve, bev_kezd, bizt_ido_tart_tol_08, bizt_ido_tart_ig_08, bizt_szun_ido_tol_01, bizt_szun_ido_ig_01, adatszolg_szekhely_ir, adatszolg_szekhely_hg, adatszolg_szekhely_kt, adatszolg_szekhely_jel, adatszolg_szekhely_sz) VALUES (1, 1, '123456788', '12345678241', 'A', 'Példa Kft.', '20240101', '20240101', '20240131', NULL, NULL, '1051', 'Budapest', 'Nádor', 'utca', '5.');
INSERT INTO taj_bsj_abs_abs_adatok (id, aln_id, taj_szam, bead_ado_azon, funkcio_kod, adatszolg_ceg_neve, bev_kezd, bizt_ido_tart_tol_08, bizt_ido_tart_ig_08, bizt_szun_ido_tol_01, bizt_szun_ido_ig_01, adatszolg_szekhely_ir, adatszolg_szekhely_hg, adatszolg_szekhely_kt, adatszolg_szekhely_jel, adatszolg_szekhely_sz) VALUES (2, 1, '123456788', '12345678241', 'A', 'Példa Kft.', '20240201', '20240201', '20240229', '20240210', '20240220', '1051', 'Budapest', 'Nádor', 'utca', '5.');

INSERT INTO taj_bsj_eform (id, taj, megyekod, eform_azon, tipus, idegen_ugyintezo, allapot, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', '01', 9001, '1', NULL, '1', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_bsj_eform (id, taj, megyekod, eform_azon, tipus, idegen_ugyintezo, allapot, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '100000010', '13', 9002, '2', 'Kiss Kata', '2', 1, TIMESTAMP '2024-03-02 10:00:00', 1, TIMESTAMP '2024-03-02 10:00:00');

INSERT INTO taj_bsj_eform_tetelek (id, efo_id, belso_azon, intezkedes_tipus, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, 'B-0001', '1', 'Levél kiküldve', 1, TIMESTAMP '2024-03-01 11:00:00', 1, TIMESTAMP '2024-03-01 11:00:00');
INSERT INTO taj_bsj_eform_tetelek (id, efo_id, belso_azon, intezkedes_tipus, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 2, 'B-0002', '2', 'Adategyeztetés', 1, TIMESTAMP '2024-03-02 11:00:00', 1, TIMESTAMP '2024-03-02 11:00:00');

INSERT INTO taj_bsj_mig_foglalkoztatok (nyilvantartasi_szam, megnevezes) VALUES (10000001, 'Példa Kft.');
INSERT INTO taj_bsj_mig_foglalkoztatok (nyilvantartasi_szam, megnevezes) VALUES (10000002, 'Minta Bt.');

INSERT INTO taj_bsj_mig_tetelek_h01 (megyekod, targy_ev, targy_honap, eredeti_fszszam, bejelento_foglalkoztato, bejelento_nev, foszam, sav, alszam, iktatas_datum, taj_szam, csaladi_nev, utonev, jogcimkod, jogosultsag_kezdet, feor, tipus, hveg) VALUES ('01', '2003', '12', '10000001', 10000001, 'Példa Kft.', '0000011', '08', '00001', '2003.12.15', '123456788', 'KOVÁCS', 'JÁNOS', '1111', '20031201', '2511', 'B', 'Hibás FEOR-szám');
INSERT INTO taj_bsj_mig_tetelek_h01 (megyekod, targy_ev, targy_honap, eredeti_fszszam, bejelento_foglalkoztato, bejelento_nev, foszam, sav, alszam, iktatas_datum, taj_szam, csaladi_nev, utonev, jogcimkod, jogosultsag_kezdet, feor, tipus, hveg) VALUES ('01', '2003', '12', '10000002', 10000002, 'Minta Bt.', '0000012', '08', '00001', '2003.12.16', '100000099', 'ISMERETLEN', 'ILDIKÓ', '1111', '20031201', '4121', 'B', 'Ismeretlen TAJ-szám');

INSERT INTO taj_bsj_mig_tetelek_h13 (megyekod, targy_ev, targy_honap, eredeti_fszszam, bejelento_foglalkoztato, bejelento_nev, foszam, sav, alszam, iktatas_datum, taj_szam, csaladi_nev, utonev, jogcimkod, jogosultsag_kezdet, feor, tipus, hveg) VALUES ('13', '2004', '01', '100000027', NULL, 'HORVÁTH', '0000021', '90', '00001', '2004.01.10', '100000027', 'HORVÁTH', 'PÉTER', '2919', '20040101', NULL, 'B', 'Hiányzó jogcím-érvényesség');
