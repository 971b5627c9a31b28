-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: the TAJ register: persons, their archive and pending copies, TAJ cards, registry entries, errors, BM (population register), newborn and ONY data.

-- the registered persons (taj: 9 digits with check digit; jovahagyas_allapot 1: change waiting for approval)
CREATE TABLE taj_szm_szemelyek (
    id                           NUMBER(10),
    taj                          VARCHAR2(9),
    dr_hasznalat                 VARCHAR2(2),
    vzn_id_sajat                 NUMBER(10),
    uto_id_sajat1                NUMBER(10),
    uto_id_sajat2                NUMBER(10),
    szuletes_datum               DATE,
    etp_id_szul                  NUMBER(10),
    szuletes_kerulet             NUMBER(15),
    ore_id_szul                  NUMBER(10),
    neme                         VARCHAR2(1),
    csaladi_allapot              VARCHAR2(2),
    anyja_dr_hasznalat           VARCHAR2(2),
    vzn_id_anyja                 NUMBER(10),
    uto_id_anyja1                NUMBER(10),
    uto_id_anyja2                NUMBER(10),
    nevkulcs                     VARCHAR2(100),
    nev_hasznalat                VARCHAR2(2),
    viselt_dr_hasznalat          VARCHAR2(2),
    viselt_vezeteknev            VARCHAR2(60),
    viselt_utonev1               VARCHAR2(60),
    viselt_utonev2               VARCHAR2(60),
    ors_id_apolgar               NUMBER(10),
    lako_iranyitoszam            VARCHAR2(4),
    jtp_id_lako                  NUMBER(10),
    kzt_id_lako                  NUMBER(10),
    ktj_id_lako                  NUMBER(10),
    lako_hazszam                 VARCHAR2(20),
    lako_epulet                  VARCHAR2(10),
    lako_lepcsohaz               VARCHAR2(10),
    lako_szint                   VARCHAR2(10),
    lako_ajto                    VARCHAR2(10),
    lako_bejelentkezes_datum     DATE,
    lako_kijelentkezes_datum     DATE,
    lako_fiktiv_datum            DATE,
    tart_iranyitoszam            VARCHAR2(4),
    jtp_id_tart                  NUMBER(10),
    kzt_id_tart                  NUMBER(10),
    ktj_id_tart                  NUMBER(10),
    tart_hazszam                 VARCHAR2(20),
    tart_epulet                  VARCHAR2(10),
    tart_lepcsohaz               VARCHAR2(10),
    tart_szint                   VARCHAR2(10),
    tart_ajto                    VARCHAR2(10),
    tart_bejelentkezes_datum     DATE,
    tart_kijelentkezes_datum     DATE,
    tart_fiktiv_datum            DATE,
    igazolo_dok_tipus            VARCHAR2(10),
    igazolo_dokumentum           VARCHAR2(100),
    jogcim                       VARCHAR2(2),
    adatforras                   VARCHAR2(2),
    mep_id                       NUMBER(10),
    bm_kapcsolat                 NUMBER(15),
    apeh_kapcsolat               NUMBER(15),
    szinkronizalas_datum         DATE,
    szinkronizalni_boo           VARCHAR2(1),
    hibas_sor                    VARCHAR2(1),
    ervenytelen                  VARCHAR2(2),
    jovahagyas_allapot           VARCHAR2(1),
    elutasitas                   VARCHAR2(1),
    elutasitas_oka               VARCHAR2(400),
    ervenyvaltozas_datum         DATE,
    szm_taj                      VARCHAR2(9),
    ervenyvaltozas_dok_tipus     VARCHAR2(10),
    ervenyvaltozas_dok           VARCHAR2(100),
    engedelyezo                  NUMBER(10),
    ore_id_hal                   NUMBER(10),
    etp_id_hal                   NUMBER(10),
    halalozas_datum              DATE,
    rev_ervenytelen              VARCHAR2(2),
    rev_ervenyvaltozas_datum     DATE,
    rev_szm_taj                  VARCHAR2(9),
    rev_ervenyvaltozas_dok_tipus VARCHAR2(10),
    rev_ervenyvaltozas_dok       VARCHAR2(100),
    rev_ore_id                   NUMBER(10),
    rev_etp_id                   NUMBER(10),
    rev_halalozas_datum          DATE,
    hat_ig_lejarat               DATE,
    hajlektalan                  VARCHAR2(1),
    belfoldi                     VARCHAR2(1),
    passziv                      VARCHAR2(1),
    passzivalas_datum            DATE,
    letrehozo                    NUMBER(10),
    letrehozas_ido               TIMESTAMP,
    modosito                     NUMBER(10),
    modositas_ido                TIMESTAMP,
    CONSTRAINT TAJ_SZM_SZEMELYEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_szemelyek_seq START WITH 1000;

-- earlier versions of taj_szm_szemelyek rows (szm_id)
CREATE TABLE taj_szm_szemely_archivok (
    id                           NUMBER(10),
    taj                          VARCHAR2(9),
    dr_hasznalat                 VARCHAR2(2),
    vzn_id_sajat                 NUMBER(10),
    uto_id_sajat1                NUMBER(10),
    uto_id_sajat2                NUMBER(10),
    szuletes_datum               DATE,
    etp_id_szul                  NUMBER(10),
    szuletes_kerulet             NUMBER(15),
    ore_id_szul                  NUMBER(10),
    neme                         VARCHAR2(1),
    csaladi_allapot              VARCHAR2(2),
    anyja_dr_hasznalat           VARCHAR2(2),
    vzn_id_anyja                 NUMBER(10),
    uto_id_anyja1                NUMBER(10),
    uto_id_anyja2                NUMBER(10),
    nevkulcs                     VARCHAR2(100),
    nev_hasznalat                VARCHAR2(2),
    viselt_dr_hasznalat          VARCHAR2(2),
    viselt_vezeteknev            VARCHAR2(60),
    viselt_utonev1               VARCHAR2(60),
    viselt_utonev2               VARCHAR2(60),
    ors_id_apolgar               NUMBER(10),
    lako_iranyitoszam            VARCHAR2(4),
    jtp_id_lako                  NUMBER(10),
    kzt_id_lako                  NUMBER(10),
    ktj_id_lako                  NUMBER(10),
    lako_hazszam                 VARCHAR2(20),
    lako_epulet                  VARCHAR2(10),
    lako_lepcsohaz               VARCHAR2(10),
    lako_szint                   VARCHAR2(10),
    lako_ajto                    VARCHAR2(10),
    lako_bejelentkezes_datum     DATE,
    lako_kijelentkezes_datum     DATE,
    lako_fiktiv_datum            DATE,
    tart_iranyitoszam            VARCHAR2(4),
    jtp_id_tart                  NUMBER(10),
    kzt_id_tart                  NUMBER(10),
    ktj_id_tart                  NUMBER(10),
    tart_hazszam                 VARCHAR2(20),
    tart_epulet                  VARCHAR2(10),
    tart_lepcsohaz               VARCHAR2(10),
    tart_szint                   VARCHAR2(10),
    tart_ajto                    VARCHAR2(10),
    tart_bejelentkezes_datum     DATE,
    tart_kijelentkezes_datum     DATE,
    tart_fiktiv_datum            DATE,
    igazolo_dok_tipus            VARCHAR2(10),
    igazolo_dokumentum           VARCHAR2(100),
    jogcim                       VARCHAR2(2),
    adatforras                   VARCHAR2(2),
    mep_id                       NUMBER(10),
    bm_kapcsolat                 NUMBER(15),
    apeh_kapcsolat               NUMBER(15),
    szinkronizalas_datum         DATE,
    szinkronizalni_boo           VARCHAR2(1),
    hibas_sor                    VARCHAR2(1),
    ervenytelen                  VARCHAR2(2),
    jovahagyas_allapot           VARCHAR2(1),
    elutasitas                   VARCHAR2(1),
    elutasitas_oka               VARCHAR2(400),
    ervenyvaltozas_datum         DATE,
    szm_taj                      VARCHAR2(9),
    ervenyvaltozas_dok_tipus     VARCHAR2(10),
    ervenyvaltozas_dok           VARCHAR2(100),
    engedelyezo                  NUMBER(10),
    ore_id_hal                   NUMBER(10),
    etp_id_hal                   NUMBER(10),
    halalozas_datum              DATE,
    rev_ervenytelen              VARCHAR2(2),
    rev_ervenyvaltozas_datum     DATE,
    rev_szm_taj                  VARCHAR2(9),
    rev_ervenyvaltozas_dok_tipus VARCHAR2(10),
    rev_ervenyvaltozas_dok       VARCHAR2(100),
    rev_ore_id                   NUMBER(10),
    rev_etp_id                   NUMBER(10),
    rev_halalozas_datum          DATE,
    hat_ig_lejarat               DATE,
    hajlektalan                  VARCHAR2(1),
    belfoldi                     VARCHAR2(1),
    passziv                      VARCHAR2(1),
    passzivalas_datum            DATE,
    letrehozo                    NUMBER(10),
    letrehozas_ido               TIMESTAMP,
    modosito                     NUMBER(10),
    modositas_ido                TIMESTAMP,
    szm_id                       NUMBER(10),
    archivalas_ido               TIMESTAMP,
    CONSTRAINT TAJ_SZM_SZEMELY_ARCHIVOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_szemely_archivok_seq START WITH 1000;

-- persons recorded for a later supplement (potlas)
CREATE TABLE taj_szm_szemely_potlasok (
    id                           NUMBER(10),
    taj                          VARCHAR2(9),
    dr_hasznalat                 VARCHAR2(2),
    vzn_id_sajat                 NUMBER(10),
    uto_id_sajat1                NUMBER(10),
    uto_id_sajat2                NUMBER(10),
    szuletes_datum               DATE,
    etp_id_szul                  NUMBER(10),
    szuletes_kerulet             NUMBER(15),
    ore_id_szul                  NUMBER(10),
    neme                         VARCHAR2(1),
    csaladi_allapot              VARCHAR2(2),
    anyja_dr_hasznalat           VARCHAR2(2),
    vzn_id_anyja                 NUMBER(10),
    uto_id_anyja1                NUMBER(10),
    uto_id_anyja2                NUMBER(10),
    nevkulcs                     VARCHAR2(100),
    nev_hasznalat                VARCHAR2(2),
    viselt_dr_hasznalat          VARCHAR2(2),
    viselt_vezeteknev            VARCHAR2(60),
    viselt_utonev1               VARCHAR2(60),
    viselt_utonev2               VARCHAR2(60),
    ors_id_apolgar               NUMBER(10),
    lako_iranyitoszam            VARCHAR2(4),
    jtp_id_lako                  NUMBER(10),
    kzt_id_lako                  NUMBER(10),
    ktj_id_lako                  NUMBER(10),
    lako_hazszam                 VARCHAR2(20),
    lako_epulet                  VARCHAR2(10),
    lako_lepcsohaz               VARCHAR2(10),
    lako_szint                   VARCHAR2(10),
    lako_ajto                    VARCHAR2(10),
    lako_bejelentkezes_datum     DATE,
    lako_kijelentkezes_datum     DATE,
    lako_fiktiv_datum            DATE,
    tart_iranyitoszam            VARCHAR2(4),
    jtp_id_tart                  NUMBER(10),
    kzt_id_tart                  NUMBER(10),
    ktj_id_tart                  NUMBER(10),
    tart_hazszam                 VARCHAR2(20),
    tart_epulet                  VARCHAR2(10),
    tart_lepcsohaz               VARCHAR2(10),
    tart_szint                   VARCHAR2(10),
    tart_ajto                    VARCHAR2(10),
    tart_bejelentkezes_datum     DATE,
    tart_kijelentkezes_datum     DATE,
    tart_fiktiv_datum            DATE,
    igazolo_dok_tipus            VARCHAR2(10),
    igazolo_dokumentum           VARCHAR2(100),
    jogcim                       VARCHAR2(2),
    adatforras                   VARCHAR2(2),
    mep_id                       NUMBER(10),
    bm_kapcsolat                 NUMBER(15),
    apeh_kapcsolat               NUMBER(15),
    szinkronizalas_datum         DATE,
    szinkronizalni_boo           VARCHAR2(1),
    hibas_sor                    VARCHAR2(1),
    ervenytelen                  VARCHAR2(2),
    jovahagyas_allapot           VARCHAR2(1),
    elutasitas                   VARCHAR2(1),
    elutasitas_oka               VARCHAR2(400),
    ervenyvaltozas_datum         DATE,
    szm_taj                      VARCHAR2(9),
    ervenyvaltozas_dok_tipus     VARCHAR2(10),
    ervenyvaltozas_dok           VARCHAR2(100),
    engedelyezo                  NUMBER(10),
    ore_id_hal                   NUMBER(10),
    etp_id_hal                   NUMBER(10),
    halalozas_datum              DATE,
    rev_ervenytelen              VARCHAR2(2),
    rev_ervenyvaltozas_datum     DATE,
    rev_szm_taj                  VARCHAR2(9),
    rev_ervenyvaltozas_dok_tipus VARCHAR2(10),
    rev_ervenyvaltozas_dok       VARCHAR2(100),
    rev_ore_id                   NUMBER(10),
    rev_etp_id                   NUMBER(10),
    rev_halalozas_datum          DATE,
    hat_ig_lejarat               DATE,
    hajlektalan                  VARCHAR2(1),
    belfoldi                     VARCHAR2(1),
    passziv                      VARCHAR2(1),
    passzivalas_datum            DATE,
    letrehozo                    NUMBER(10),
    letrehozas_ido               TIMESTAMP,
    modosito                     NUMBER(10),
    modositas_ido                TIMESTAMP,
    etp_id                       NUMBER(10),
    lako_emelet                  VARCHAR2(10),
    tart_emelet                  VARCHAR2(10),
    CONSTRAINT TAJ_SZM_SZEMELY_POTLASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_szemely_potlasok_seq START WITH 1000;

-- TAJ cards and certificates (kiadas_modja '1' in person, '2' by post, '3' delivered, '4' eSZIG)
CREATE TABLE taj_szm_igazolvanyok (
    id                    NUMBER(10),
    szm_id                NUMBER(10),
    nev                   VARCHAR2(200),
    szuletes_datum        DATE,
    igazolvany_tipus      VARCHAR2(2),
    kiallitas_ido         TIMESTAMP,
    kiadas_modja          VARCHAR2(1),
    atvetel_datum         DATE,
    egt_tart_datum        DATE,
    ut_ragszam            VARCHAR2(20),
    ut_postazas_datum     DATE,
    ut_terti_veveny_datum DATE,
    ut_postazas_sikere    VARCHAR2(1),
    ujrapostazni          VARCHAR2(1),
    szm_statusz           VARCHAR2(1),
    letrehozo             NUMBER(10),
    letrehozas_ido        TIMESTAMP,
    modosito              NUMBER(10),
    modositas_ido         TIMESTAMP,
    CONSTRAINT TAJ_SZM_IGAZOLVANYOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_igazolvanyok_seq START WITH 1000;

-- posting addresses of the cards (kty_id: taj_szm_igazolvanyok.id)
CREATE TABLE taj_szm_postazasi_cimek (
    id                 NUMBER(10),
    kty_id             NUMBER(10),
    iranyitoszam       VARCHAR2(4),
    telepules          VARCHAR2(60),
    cim                VARCHAR2(200),
    postazas_datum     DATE,
    ragszam            VARCHAR2(20),
    terti_veveny_datum DATE,
    letrehozo          NUMBER(10),
    letrehozas_ido     TIMESTAMP,
    modosito           NUMBER(10),
    modositas_ido      TIMESTAMP,
    CONSTRAINT TAJ_SZM_POSTAZASI_CIMEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_postazasi_cimek_seq START WITH 1000;

-- registry numbers given to TAJ cases
CREATE TABLE taj_szm_iktatasok (
    id             NUMBER(10),
    taj            VARCHAR2(9),
    megye          VARCHAR2(2),
    foszam         NUMBER(15),
    sav            VARCHAR2(2),
    alszam         NUMBER(15),
    iktatas_datum  DATE,
    allapot        NUMBER(15),
    dok_tip        VARCHAR2(2),
    dok_azon       NUMBER(15),
    adatforras     VARCHAR2(2),
    vnev           VARCHAR2(60),
    unev1          VARCHAR2(60),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_SZM_IKTATASOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_iktatasok_seq START WITH 1000;

-- TAJ numbers to be re-validated
CREATE TABLE taj_szm_ujraervendo_tajok (
    id             NUMBER(10),
    taj            VARCHAR2(9),
    bekerules_ok   VARCHAR2(2),
    statusz        VARCHAR2(2),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    modosito       NUMBER(10),
    modositas_ido  TIMESTAMP,
    CONSTRAINT TAJ_SZM_UJRAERVENDO_TAJOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_ujraervendo_tajok_seq START WITH 1000;

-- notices of TAJ validity changes
CREATE TABLE taj_szm_erv_valt_ertesitesek (
    id                    NUMBER(10),
    taj_szam              VARCHAR2(9),
    erv_valt_tipus        VARCHAR2(20),
    datum                 DATE,
    feldolgozas_statusz   VARCHAR2(2),
    ertesites_kikuldes_id NUMBER(10),
    hiba                  VARCHAR2(400),
    fajl                  BLOB,
    letrehozo             NUMBER(10),
    letrehozas_ido        TIMESTAMP,
    modosito              NUMBER(10),
    modositas_ido         TIMESTAMP,
    CONSTRAINT TAJ_SZM_ERV_VALT_ERTESITESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_erv_valt_ertesitesek_seq START WITH 1000;

-- ONY (pension register) link codes
CREATE TABLE taj_szm_ony_tkk_adatok (
    id                 NUMBER(10),
    taj_szam           VARCHAR2(9),
    bszj_tkk_azonosito NUMBER(15),
    letrehozo          NUMBER(10),
    letrehozas_ido     TIMESTAMP,
    modosito           NUMBER(10),
    modositas_ido      TIMESTAMP,
    CONSTRAINT TAJ_SZM_ONY_TKK_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_ony_tkk_adatok_seq START WITH 1000;

-- posting export rows (WinPA)
CREATE TABLE taj_szm_winpa_terti_export (
    id                NUMBER(10),
    fajl_nev          VARCHAR2(100),
    iktatoszam        VARCHAR2(40),
    nev               VARCHAR2(200),
    irsz              VARCHAR2(4),
    telepules         VARCHAR2(60),
    cim               VARCHAR2(200),
    kozterulet_jelleg VARCHAR2(40),
    hazszam           VARCHAR2(20),
    epulet            VARCHAR2(10),
    lepcsohaz         VARCHAR2(10),
    emelet            VARCHAR2(10),
    ajto              VARCHAR2(10),
    CONSTRAINT TAJ_SZM_WINPA_TERTI_EXPORT_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_winpa_terti_export_seq START WITH 1000;

-- OEP-NAV data exchange messages (read as ta2_at.)
CREATE TABLE taj_szm_oep_nav_uzenetek (
    id                  NUMBER(10),
    levalogatas_datum   DATE,
    tetelszam           NUMBER(15),
    feldolgozas_statusz VARCHAR2(2),
    letrehozo           NUMBER(10),
    letrehozas_ido      TIMESTAMP,
    modosito            NUMBER(10),
    modositas_ido       TIMESTAMP,
    CONSTRAINT TAJ_SZM_OEP_NAV_UZENETEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_oep_nav_uzenetek_seq START WITH 1000;

-- persons in the OEP-NAV messages (read as ta2_at.)
CREATE TABLE taj_szm_oep_nav_szemelyadatok (
    id             NUMBER(10),
    uzn_id         NUMBER(10),
    taj            VARCHAR2(9),
    apeh_kapcsolat NUMBER(15),
    eredmeny       VARCHAR2(200),
    CONSTRAINT TAJ_SZM_OEP_NAV_SZEMELYADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_szm_oep_nav_szemelyadatok_seq START WITH 1000;

-- eSZIG (ID card) queries (read as ta2_at.)
CREATE TABLE taj_eszig_lekerdezesek (
    id                  NUMBER(10),
    kerdes_kkod         VARCHAR2(20),
    kerdes_szul_veznev  VARCHAR2(60),
    kerdes_szul_uto1    VARCHAR2(60),
    kerdes_szul_uto2    VARCHAR2(60),
    kerdes_anyja_veznev VARCHAR2(60),
    kerdes_anyja_uto1   VARCHAR2(60),
    kerdes_anyja_uto2   VARCHAR2(60),
    kerdes_neme         VARCHAR2(1),
    kerdes_szul_ido     TIMESTAMP,
    kerdes_szul_hely1   VARCHAR2(60),
    kerdes_szul_hely2   VARCHAR2(60),
    talalt_taj_szam     VARCHAR2(9),
    hiba                VARCHAR2(400),
    valasz              CLOB,
    letrehozas_ido      TIMESTAMP,
    CONSTRAINT TAJ_ESZIG_LEKERDEZESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_eszig_lekerdezesek_seq START WITH 1000;

-- errors found on rows (hiba_hely: 'SZM' person, 'BIK'/'IKT' reports, 'BDT'/'BJT' report items, 'BVA' BM answers, 'MUS'/'MUA' newborn data)
CREATE TABLE taj_hib_hibak (
    id               NUMBER(10),
    hiba_hely        VARCHAR2(5),
    sor_id           NUMBER(10),
    thb_hibakod      VARCHAR2(10),
    hiba_statusz     VARCHAR2(1),
    szint            NUMBER(15),
    adatforras       VARCHAR2(2),
    keletkezes_ido   TIMESTAMP,
    listazas_ido     TIMESTAMP,
    megszuntetes_ido TIMESTAMP,
    megjegyzes       VARCHAR2(400),
    fel_id           NUMBER(10),
    fig_id           NUMBER(10),
    ftn_id           NUMBER(10),
    fjl_id           NUMBER(10),
    CONSTRAINT TAJ_HIB_HIBAK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_hib_hibak_seq START WITH 1000;

-- persons sent by the BM population register
CREATE TABLE taj_bmk_szemelyek (
    id                 NUMBER(10),
    bm_kapcsolat       NUMBER(15),
    vezeteknev         VARCHAR2(60),
    utonev1            VARCHAR2(60),
    utonev2            VARCHAR2(60),
    viselt_vezeteknev  VARCHAR2(60),
    viselt_utonev1     VARCHAR2(60),
    viselt_utonev2     VARCHAR2(60),
    szuletes_datum     DATE,
    szuletesi_helye    VARCHAR2(60),
    neme               VARCHAR2(1),
    anyja_vezetekneve  VARCHAR2(60),
    anyja_utoneve1     VARCHAR2(60),
    anyja_utoneve2     VARCHAR2(60),
    lakovalt_jelzes    VARCHAR2(1),
    tartvalt_jelzes    VARCHAR2(1),
    szemvalt_jelzes    VARCHAR2(1),
    karbantartas_datum DATE,
    CONSTRAINT TAJ_BMK_SZEMELYEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bmk_szemelyek_seq START WITH 1000;

-- answers of the BM register
CREATE TABLE taj_bmk_valasz_adatok (
    id                   NUMBER(10),
    bm_kapcsolat         NUMBER(15),
    viselt_nev_dr        VARCHAR2(10),
    viselt_nev_veznev    VARCHAR2(60),
    viselt_nev_utonev1   VARCHAR2(60),
    viselt_nev_utonev2   VARCHAR2(60),
    szul_nev_dr          VARCHAR2(10),
    szul_nev_veznev      VARCHAR2(60),
    szul_nev_utonev1     VARCHAR2(60),
    szul_nev_utonev2     VARCHAR2(60),
    anyja_nev_dr         VARCHAR2(10),
    anyja_nev_veznev     VARCHAR2(60),
    anyja_nev_utonev1    VARCHAR2(60),
    anyja_nev_utonev2    VARCHAR2(60),
    szul_datum           DATE,
    szul_telepules       VARCHAR2(60),
    neme                 VARCHAR2(1),
    lako_valt_jelzes     VARCHAR2(1),
    tart_valt_jelzes     VARCHAR2(1),
    szemadat_valt_jelzes VARCHAR2(1),
    letrehozas_ido       TIMESTAMP,
    CONSTRAINT TAJ_BMK_VALASZ_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bmk_valasz_adatok_seq START WITH 1000;

-- BM register data delivered offline
CREATE TABLE taj_bmk_offline_adatok (
    id                         NUMBER(10),
    karbantartas_datum         DATE,
    rekord_sorszam             NUMBER(15),
    oep_szm_id                 NUMBER(10),
    adatszolg_tipus_kod        VARCHAR2(2),
    adatszolg_keres_datum      DATE,
    talalat_kod                VARCHAR2(2),
    bm_kapcsolat               NUMBER(15),
    szl_bekerules_ok           VARCHAR2(2),
    ujszulott                  VARCHAR2(1),
    elve_szul_folyoszam        VARCHAR2(20),
    nevkulcs                   VARCHAR2(100),
    lako_valt_jelzes           VARCHAR2(1),
    tart_valt_jelzes           VARCHAR2(1),
    szemadat_valt_jelzes       VARCHAR2(1),
    bm_jogcim                  VARCHAR2(2),
    bm_jogcim_erv_datum        DATE,
    bm_jogcim_atv_datum        DATE,
    neme                       VARCHAR2(1),
    neme_valt_datum            DATE,
    neme_valt_atv_datum        DATE,
    bm_passziv_kod             VARCHAR2(2),
    bm_passziv_datum           DATE,
    bm_passziv_atv_datum       DATE,
    viselt_nev_dr              VARCHAR2(10),
    viselt_nev_veznev          VARCHAR2(60),
    viselt_nev_utonev1         VARCHAR2(60),
    viselt_nev_utonev2         VARCHAR2(60),
    nevviseles_kod             VARCHAR2(2),
    viselt_nev_valt_datum      DATE,
    viselt_nev_valt_atv_datum  DATE,
    szul_nev_dr                VARCHAR2(10),
    szul_nev_veznev            VARCHAR2(60),
    szul_nev_utonev1           VARCHAR2(60),
    szul_nev_utonev2           VARCHAR2(60),
    szul_nev_valt_datum        DATE,
    szul_nev_valt_atv_datum    DATE,
    anyja_nev_dr               VARCHAR2(10),
    anyja_nev_veznev           VARCHAR2(60),
    anyja_nev_utonev1          VARCHAR2(60),
    anyja_nev_utonev2          VARCHAR2(60),
    anyja_nev_valt_datum       DATE,
    anyja_nev_valt_atv_datum   DATE,
    szul_datum                 DATE,
    szul_orszag                VARCHAR2(60),
    szul_varos                 VARCHAR2(60),
    csaladi_allapot            VARCHAR2(2),
    csaladi_all_valt_datum     DATE,
    csaladi_all_valt_atv_datum DATE,
    allampolgarsag             VARCHAR2(3),
    allamp_erv_datum           DATE,
    allamp_erv_atv_datum       DATE,
    halalozas_orszag           VARCHAR2(60),
    halalozas_varos            VARCHAR2(60),
    halalozas_datum            DATE,
    lako_iranyitoszam          VARCHAR2(4),
    lako_telepules             VARCHAR2(60),
    lako_kozterulet_nev        VARCHAR2(100),
    lako_kozterulet_jelleg     VARCHAR2(40),
    lako_hazszam               VARCHAR2(20),
    lako_epulet                VARCHAR2(10),
    lako_lepcsohaz             VARCHAR2(10),
    lako_szint                 VARCHAR2(10),
    lako_ajto                  VARCHAR2(10),
    lako_bejelentkezes_datum   DATE,
    lako_kijelentkezes_datum   DATE,
    lako_fiktiv_datum          DATE,
    lako_valt_atv_datum        DATE,
    tart_iranyitoszam          VARCHAR2(4),
    tart_telepules             VARCHAR2(60),
    tart_kozterulet_nev        VARCHAR2(100),
    tart_kozterulet_jelleg     VARCHAR2(40),
    tart_hazszam               VARCHAR2(20),
    tart_epulet                VARCHAR2(10),
    tart_lepcsohaz             VARCHAR2(10),
    tart_szint                 VARCHAR2(10),
    tart_ajto                  VARCHAR2(10),
    tart_bejelentkezes_datum   DATE,
    tart_kijelentkezes_datum   DATE,
    tart_fiktiv_datum          DATE,
    tart_megujitas_datum       DATE,
    tart_valt_atv_datum        DATE,
    kulf_tart_kezd_datum       DATE,
    kulf_tart_vege_datum       DATE,
    egt_tart_eng_vege_datum    DATE,
    CONSTRAINT TAJ_BMK_OFFLINE_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bmk_offline_adatok_seq START WITH 1000;

-- KKSZB (central link code) questions
CREATE TABLE taj_bmk_kkszb_kerdes_valaszok (
    id             NUMBER(10),
    kerdes_tipus   VARCHAR2(2),
    kerdes_ido     TIMESTAMP,
    valasz_ido     TIMESTAMP,
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_BMK_KKSZB_KERDES_VALASZOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bmk_kkszb_kerdes_valaszok_seq START WITH 1000;

-- KKSZB answers (person data per link code)
CREATE TABLE taj_bmk_kkszb_valasz_adatok (
    id                        NUMBER(10),
    bkv_id                    NUMBER(10),
    bm_kapcsolati_kod         NUMBER(15),
    sorszam                   NUMBER(15),
    tranzakcio_tipus          VARCHAR2(1),
    feldolgozas_statusz       VARCHAR2(2),
    verzio                    NUMBER(15),
    viselt_nev_dr             VARCHAR2(10),
    viselt_nev_veznev         VARCHAR2(60),
    viselt_nev_utonev1        VARCHAR2(60),
    viselt_nev_utonev2        VARCHAR2(60),
    viselt_nev_valt_datum     DATE,
    szul_nev_dr               VARCHAR2(10),
    szul_nev_veznev           VARCHAR2(60),
    szul_nev_utonev1          VARCHAR2(60),
    szul_nev_utonev2          VARCHAR2(60),
    szul_nev_valt_datum       DATE,
    anyja_nev_dr              VARCHAR2(10),
    anyja_nev_veznev          VARCHAR2(60),
    anyja_nev_utonev1         VARCHAR2(60),
    anyja_nev_utonev2         VARCHAR2(60),
    anyja_nev_valt_datum      DATE,
    szul_orszag_nev           VARCHAR2(60),
    szul_telepules            VARCHAR2(60),
    szul_telepules2           VARCHAR2(60),
    szul_datum                DATE,
    szl_bekerules_ok_kod      VARCHAR2(2),
    szl_bekerules_ok_nev      VARCHAR2(100),
    szl_bekerules_datum       DATE,
    csaladi_allapot_kod       VARCHAR2(2),
    csaladi_allapot_nev       VARCHAR2(60),
    csaladi_all_valt_datum    DATE,
    allampolgarsag_kod        VARCHAR2(3),
    allampolgarsag_nev        VARCHAR2(60),
    allampolgarsag_valt_datum DATE,
    bm_passziv_kod            VARCHAR2(2),
    bm_passziv_nev            VARCHAR2(60),
    bm_passziv_datum          DATE,
    hal_orszag_nev            VARCHAR2(60),
    hal_telepules             VARCHAR2(60),
    hal_telepules2            VARCHAR2(60),
    neme_kod                  VARCHAR2(1),
    neme_nev                  VARCHAR2(10),
    neme_valt_datum           DATE,
    bm_jogcim_kod             VARCHAR2(2),
    bm_jogcim_nev             VARCHAR2(60),
    bm_jogcim_valt_datum      DATE,
    lako_iranyitoszam         VARCHAR2(4),
    lako_telepules            VARCHAR2(60),
    lako_kozterulet_nev       VARCHAR2(100),
    lako_kozterulet_jelleg    VARCHAR2(40),
    lako_hazszam              VARCHAR2(20),
    lako_epulet               VARCHAR2(10),
    lako_lepcsohaz            VARCHAR2(10),
    lako_szint                VARCHAR2(10),
    lako_ajto                 VARCHAR2(10),
    lako_bejelentkezes_datum  DATE,
    lako_kijelentkezes_datum  DATE,
    lako_fiktiv_datum         DATE,
    lako_bp_kerulet           VARCHAR2(2),
    tart_iranyitoszam         VARCHAR2(4),
    tart_telepules            VARCHAR2(60),
    tart_kozterulet_nev       VARCHAR2(100),
    tart_kozterulet_jelleg    VARCHAR2(40),
    tart_hazszam              VARCHAR2(20),
    tart_epulet               VARCHAR2(10),
    tart_lepcsohaz            VARCHAR2(10),
    tart_szint                VARCHAR2(10),
    tart_ajto                 VARCHAR2(10),
    tart_bejelentkezes_datum  DATE,
    tart_kijelentkezes_datum  DATE,
    tart_fiktiv_datum         DATE,
    tart_bp_kerulet           VARCHAR2(2),
    tart_megujitas_datum      DATE,
    kulfcim_orszag_megnevezes VARCHAR2(60),
    kulfcim_tartomany         VARCHAR2(60),
    kulfcim_telepules         VARCHAR2(60),
    kulfcim_iranyitoszam      VARCHAR2(20),
    kulfcim_terulet_tipus     VARCHAR2(20),
    kulfcim_lakas_cim         VARCHAR2(200),
    kulfcim_kezd_datum        DATE,
    kulfcim_veg_datum         DATE,
    cimuzenet                 VARCHAR2(400),
    letrehozas_ido            TIMESTAMP,
    CONSTRAINT TAJ_BMK_KKSZB_VALASZ_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_bmk_kkszb_valasz_adatok_seq START WITH 1000;

-- newborn data from the registry (MAK)
CREATE TABLE taj_mak_ujszulott_adatok (
    id                 NUMBER(10),
    bm_kapcsolati_kod  NUMBER(15),
    szul_nev_dr        VARCHAR2(10),
    szul_nev_veznev    VARCHAR2(60),
    szul_nev_utonev1   VARCHAR2(60),
    szul_nev_utonev2   VARCHAR2(60),
    szul_datum         DATE,
    szul_telepules     VARCHAR2(60),
    neme_kod           VARCHAR2(1),
    neme_nev           VARCHAR2(10),
    anyja_nev_dr       VARCHAR2(10),
    anyja_nev_veznev   VARCHAR2(60),
    anyja_nev_utonev1  VARCHAR2(60),
    anyja_nev_utonev2  VARCHAR2(60),
    viselt_nev_dr      VARCHAR2(10),
    viselt_nev_veznev  VARCHAR2(60),
    viselt_nev_utonev1 VARCHAR2(60),
    viselt_nev_utonev2 VARCHAR2(60),
    taj                VARCHAR2(9),
    letrehozas_ido     TIMESTAMP,
    CONSTRAINT TAJ_MAK_UJSZULOTT_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_mak_ujszulott_adatok_seq START WITH 1000;

-- newborn queries
CREATE TABLE taj_mak_ujszulott_lek_adatok (
    id                 NUMBER(10),
    bm_kapcsolati_kod  NUMBER(15),
    szul_nev_dr        VARCHAR2(10),
    szul_nev_veznev    VARCHAR2(60),
    szul_nev_utonev1   VARCHAR2(60),
    szul_nev_utonev2   VARCHAR2(60),
    szul_datum         DATE,
    szul_telepules     VARCHAR2(60),
    neme_kod           VARCHAR2(1),
    neme_nev           VARCHAR2(10),
    anyja_nev_dr       VARCHAR2(10),
    anyja_nev_veznev   VARCHAR2(60),
    anyja_nev_utonev1  VARCHAR2(60),
    anyja_nev_utonev2  VARCHAR2(60),
    viselt_nev_dr      VARCHAR2(10),
    viselt_nev_veznev  VARCHAR2(60),
    viselt_nev_utonev1 VARCHAR2(60),
    viselt_nev_utonev2 VARCHAR2(60),
    taj                VARCHAR2(9),
    letrehozas_ido     TIMESTAMP,
    sorszam            NUMBER(15),
    CONSTRAINT TAJ_MAK_UJSZULOTT_LEK_ADATOK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_mak_ujszulott_lek_adatok_seq START WITH 1000;

-- events sent to the ONY (pension register)
CREATE TABLE taj_ony_tajbszj_esemenyek (
    id             NUMBER(10),
    taj_szam       VARCHAR2(9),
    folyamat       VARCHAR2(1),
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_ONY_TAJBSZJ_ESEMENYEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ony_tajbszj_esemenyek_seq START WITH 1000;

-- ONY interface log
CREATE TABLE taj_ony_interfesz_naplo (
    id                   NUMBER(10),
    one_id               NUMBER(10),
    taj                  VARCHAR2(9),
    hivas_ideje          TIMESTAMP,
    hivo_rendszer        VARCHAR2(20),
    interfesz            VARCHAR2(60),
    tranzakcio_azonosito VARCHAR2(40),
    eldobott_tranz_azon  VARCHAR2(40),
    ony_kk_allapot       VARCHAR2(2),
    uj_kapcsolati_kod    NUMBER(15),
    hiba                 VARCHAR2(400),
    CONSTRAINT TAJ_ONY_INTERFESZ_NAPLO_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_ony_interfesz_naplo_seq START WITH 1000;

-- prison service (BVOP) file rows
CREATE TABLE taj_wbt_bvop (
    id       NUMBER(10),
    fjl_id   NUMBER(10),
    szulnev1 VARCHAR2(60),
    szulnev2 VARCHAR2(60),
    szulnev3 VARCHAR2(60),
    anynev1  VARCHAR2(60),
    anynev2  VARCHAR2(60),
    anynev3  VARCHAR2(60),
    ferjnev1 VARCHAR2(60),
    ferjnev2 VARCHAR2(60),
    ferjnev3 VARCHAR2(60),
    szulhely VARCHAR2(60),
    szulido  VARCHAR2(10),
    nem      VARCHAR2(1),
    allpolg  VARCHAR2(3),
    dokazon  VARCHAR2(40),
    statusz  VARCHAR2(2),
    jogckod  VARCHAR2(4),
    fogvdat  VARCHAR2(10),
    taj      VARCHAR2(9),
    CONSTRAINT TAJ_WBT_BVOP_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_wbt_bvop_seq START WITH 1000;


INSERT INTO taj_szm_szemelyek (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', NULL, 1, 1, NULL, DATE '1970-03-15', 1, 1, '1', '2', NULL, 4, 4, NULL, 'KOVÁCSJÁNOS', '1', 'KOVÁCS', 'JÁNOS', NULL, 1, '1051', 1, 1, 1, '1.', DATE '2010-01-01', NULL, NULL, NULL, NULL, NULL, 'SZIG', 'SZ000001', '1', '1', 1, 1001, 5001, 'I', NULL, NULL, NULL, NULL, 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_szemelyek (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '100000010', NULL, 2, 2, NULL, DATE '1985-07-02', 2, 1, '2', '1', NULL, 5, 5, NULL, 'SZABÓÉVA', '1', 'SZABÓ', 'ÉVA', NULL, 1, '2000', 2, 3, 1, '2/A', DATE '2010-01-01', NULL, NULL, NULL, NULL, NULL, 'SZIG', 'SZ000002', '1', '1', 2, 1002, 5002, NULL, NULL, NULL, NULL, NULL, 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_szemelyek (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '100000027', NULL, 3, 3, 8, DATE '1992-11-20', 3, 1, '1', '1', NULL, 6, 6, NULL, 'HORVÁTHPÉTER', '1', 'HORVÁTH', 'PÉTER', 'ISTVÁN', 1, '6000', 3, 4, 2, '3.', DATE '2010-01-01', '6200', 4, NULL, NULL, '5.', 'SZIG', 'SZ000003', 'A', '1', 3, NULL, 5003, NULL, NULL, '1', NULL, NULL, 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_szemelyek (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, '100000041', NULL, 5, 8, NULL, DATE '1960-01-30', 1, 1, '1', '3', NULL, 6, 4, NULL, 'TÓTHISTVÁN', '1', 'TÓTH', 'ISTVÁN', NULL, 1, '1117', 1, 2, 2, '12.', DATE '2010-01-01', NULL, NULL, NULL, NULL, NULL, 'SZIG', 'SZ000004', '1', '1', 1, 1004, NULL, NULL, '2', '1', DATE '2024-02-10', '123456788', 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_szemelyek (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (5, '100000058', NULL, 8, 9, NULL, DATE '2001-05-05', 4, 2, '1', '1', NULL, 7, 7, NULL, 'MOLNÁRGÁBOR', '1', 'MOLNÁR', 'GÁBOR', NULL, 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'SZIG', 'SZ000005', '1', '1', 2, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_szemely_archivok (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido, szm_id, archivalas_ido) VALUES (101, '123456788', NULL, 1, 1, NULL, DATE '1970-03-15', 1, 1, '1', '2', NULL, 4, 4, NULL, 'KOVÁCSJÁNOS', '1', 'KOVÁCS', 'JÁNOS', NULL, 1, '1051', 1, 1, 1, '1.', DATE '2010-01-01', NULL, NULL, NULL, NULL, NULL, 'SZIG', 'SZ000001', '1', '1', 1, 1001, 5001, 'I', NULL, NULL, NULL, NULL, 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2022-05-01 08:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_szemely_archivok (id, taj, dr_hasznalat, vzn_id_sajat, uto_id_sajat1, uto_id_sajat2, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, anyja_dr_hasznalat, vzn_id_anyja, uto_id_anyja1, uto_id_anyja2, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, lako_bejelentkezes_datum, tart_iranyitoszam, jtp_id_tart, kzt_id_tart, ktj_id_tart, tart_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, apeh_kapcsolat, hibas_sor, ervenytelen, jovahagyas_allapot, ervenyvaltozas_datum, szm_taj, belfoldi, passziv, letrehozo, letrehozas_ido, modosito, modositas_ido, szm_id, archivalas_ido) VALUES (102, '100000010', NULL, 2, 2, NULL, DATE '1985-07-02', 2, 1, '2', '1', NULL, 5, 5, NULL, 'SZABÓÉVA', '1', 'SZABÓ', 'ÉVA', NULL, 1, '2000', 2, 3, 1, '2/A', DATE '2010-01-01', NULL, NULL, NULL, NULL, NULL, 'SZIG', 'SZ000002', '1', '1', 2, 1002, 5002, NULL, NULL, NULL, NULL, NULL, 'I', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2023-01-15 11:00:00', 2, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_szemely_potlasok (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, viselt_vezeteknev, viselt_utonev1, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, lako_hazszam, lako_emelet, jogcim, adatforras, mep_id, elutasitas, jovahagyas_allapot, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '100000034', 7, 7, DATE '1999-09-09', 2, 2, '2', 2, 2, 'VARGA', 'ANNA', 1, '2000', 2, '4.', '1', '1', '1', 2, NULL, '1', 2, TIMESTAMP '2024-04-01 08:00:00', 2, TIMESTAMP '2024-04-01 08:00:00');
INSERT INTO taj_szm_szemely_potlasok (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, viselt_vezeteknev, viselt_utonev1, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, lako_hazszam, lako_emelet, jogcim, adatforras, mep_id, elutasitas, jovahagyas_allapot, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '100000065', 4, 1, DATE '1955-12-24', 1, 1, '1', 6, 6, 'NAGY', 'JÁNOS', 1, '1051', 1, '7.', NULL, '1', '1', 1, NULL, '1', 2, TIMESTAMP '2024-04-02 08:00:00', 2, TIMESTAMP '2024-04-02 08:00:00');

INSERT INTO taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiallitas_ido, kiadas_modja, atvetel_datum, egt_tart_datum, ut_ragszam, ut_postazas_datum, ut_terti_veveny_datum, ujrapostazni, szm_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 1, 'KOVÁCS JÁNOS', DATE '1970-03-15', '1', DATE '2015-06-01', '1', DATE '2015-06-01', NULL, NULL, NULL, NULL, 'N', '1', 1, TIMESTAMP '2015-06-01 10:00:00', 1, TIMESTAMP '2015-06-01 10:00:00');
INSERT INTO taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiallitas_ido, kiadas_modja, atvetel_datum, egt_tart_datum, ut_ragszam, ut_postazas_datum, ut_terti_veveny_datum, ujrapostazni, szm_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 2, 'SZABÓ ÉVA', DATE '1985-07-02', '1', DATE '2024-03-05', '2', NULL, NULL, NULL, NULL, NULL, 'N', '1', 1, TIMESTAMP '2024-03-05 10:00:00', 1, TIMESTAMP '2024-03-05 10:00:00');
INSERT INTO taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiallitas_ido, kiadas_modja, atvetel_datum, egt_tart_datum, ut_ragszam, ut_postazas_datum, ut_terti_veveny_datum, ujrapostazni, szm_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, 3, 'HORVÁTH PÉTER ISTVÁN', DATE '1992-11-20', '1', NULL, '3', NULL, NULL, NULL, NULL, NULL, 'N', '1', 1, TIMESTAMP '2024-03-06 10:00:00', 1, TIMESTAMP '2024-03-06 10:00:00');
INSERT INTO taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiallitas_ido, kiadas_modja, atvetel_datum, egt_tart_datum, ut_ragszam, ut_postazas_datum, ut_terti_veveny_datum, ujrapostazni, szm_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (4, 1, 'KOVÁCS JÁNOS', DATE '1970-03-15', '2', DATE '2024-02-01', '2', NULL, DATE '2026-12-31', 'RR000120HU', DATE '2024-02-02', DATE '2024-02-09', 'N', '1', 1, TIMESTAMP '2024-02-01 10:00:00', 1, TIMESTAMP '2024-02-09 10:00:00');

INSERT INTO taj_szm_postazasi_cimek (id, kty_id, iranyitoszam, telepules, cim, postazas_datum, ragszam, terti_veveny_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, 2, '2000', 'Szentendre', 'Király utca 2/A', NULL, NULL, NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_postazasi_cimek (id, kty_id, iranyitoszam, telepules, cim, postazas_datum, ragszam, terti_veveny_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, 4, '1051', 'Budapest', 'Nádor utca 1.', DATE '2024-02-02', 'RR000120HU', DATE '2024-02-09', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_iktatasok (id, taj, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, dok_azon, adatforras, vnev, unev1, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', '01', 1201, '10', 1, DATE '2024-03-01', 1, '1', NULL, '1', NULL, NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_iktatasok (id, taj, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, dok_azon, adatforras, vnev, unev1, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, NULL, '01', 1202, '10', 1, DATE '2024-03-02', 0, '1', NULL, '1', 'KISS', 'ILONA', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_iktatasok (id, taj, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, dok_azon, adatforras, vnev, unev1, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '100000010', '13', 2201, '10', 2, DATE '2024-03-05', 3, '1', NULL, '1', NULL, NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_ujraervendo_tajok (id, taj, bekerules_ok, statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '100000041', '1', '0', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_ujraervendo_tajok (id, taj, bekerules_ok, statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '123456788', '3', '2', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_ujraervendo_tajok (id, taj, bekerules_ok, statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '100000010', '0', '0', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_erv_valt_ertesitesek (id, taj_szam, erv_valt_tipus, datum, feldolgozas_statusz, ertesites_kikuldes_id, hiba, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '100000041', 'ERVENYTELENITES', DATE '2024-02-10', 'FK', 501, NULL, X'3c4552544553495445532054414a3d22313030303030303431222f3e', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_erv_valt_ertesitesek (id, taj_szam, erv_valt_tipus, datum, feldolgozas_statusz, ertesites_kikuldes_id, hiba, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '123456788', 'ERVENYESITES', DATE '2024-03-01', 'RG', NULL, NULL, NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_erv_valt_ertesitesek (id, taj_szam, erv_valt_tipus, datum, feldolgozas_statusz, ertesites_kikuldes_id, hiba, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (3, '100000010', 'ERVENYTELENITES', DATE '2024-03-05', 'FH', NULL, 'Nincs postázási cím', NULL, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_ony_tkk_adatok (id, taj_szam, bszj_tkk_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, '123456788', 700001, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_ony_tkk_adatok (id, taj_szam, bszj_tkk_azonosito, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, '100000010', 700002, 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_winpa_terti_export (id, fajl_nev, iktatoszam, nev, irsz, telepules, cim, kozterulet_jelleg, hazszam, epulet, lepcsohaz, emelet, ajto) VALUES (1, 'WINPA_20240302.csv', '0001201-10-00001/2024', 'SZABÓ ÉVA', '2000', 'Szentendre', 'Király', 'utca', '2/A', NULL, NULL, '1', '3');
INSERT INTO taj_szm_winpa_terti_export (id, fajl_nev, iktatoszam, nev, irsz, telepules, cim, kozterulet_jelleg, hazszam, epulet, lepcsohaz, emelet, ajto) VALUES (2, 'WINPA_20240302.csv', '0001202-10-00001/2024', 'KOVÁCS JÁNOS', '1051', 'Budapest', 'Nádor', 'utca', '1.', NULL, NULL, NULL, NULL);

INSERT INTO taj_szm_oep_nav_uzenetek (id, levalogatas_datum, tetelszam, feldolgozas_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (1, DATE '2024-03-01', 2, 'FK', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');
INSERT INTO taj_szm_oep_nav_uzenetek (id, levalogatas_datum, tetelszam, feldolgozas_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (2, TRUNC(SYSDATE) - 1, 1, 'RG', 1, TIMESTAMP '2020-01-02 10:00:00', 1, TIMESTAMP '2024-03-01 09:30:00');

INSERT INTO taj_szm_oep_nav_szemelyadatok (id, uzn_id, taj, apeh_kapcsolat, eredmeny) VALUES (1, 1, '123456788', 5001, 'Sikeres személyazonosítás');
INSERT INTO taj_szm_oep_nav_szemelyadatok (id, uzn_id, taj, apeh_kapcsolat, eredmeny) VALUES (2, 1, '100000010', 5002, 'Nem sikerült a személyazonosítás');
INSERT INTO taj_szm_oep_nav_szemelyadatok (id, uzn_id, taj, apeh_kapcsolat, eredmeny) VALUES (3, 2, '100000027', 5003, 'Sikeres személyazonosítás');

INSERT INTO taj_eszig_lekerdezesek (id, kerdes_kkod, kerdes_szul_veznev, kerdes_szul_uto1, kerdes_szul_uto2, kerdes_anyja_veznev, kerdes_anyja_uto1, kerdes_anyja_uto2, kerdes_neme, kerdes_szul_ido, kerdes_szul_hely1, kerdes_szul_hely2, talalt_taj_szam, hiba, letrehozas_ido) VALUES (1, 'KK0001', 'KOVÁCS', 'JÁNOS', NULL, 'NAGY', 'MÁRIA', NULL, 'F', DATE '1970-03-15', 'BUDAPEST', NULL, '123456788', NULL, TIMESTAMP '2024-03-10 12:00:00');
INSERT INTO taj_eszig_lekerdezesek (id, kerdes_kkod, kerdes_szul_veznev, kerdes_szul_uto1, kerdes_szul_uto2, kerdes_anyja_veznev, kerdes_anyja_uto1, kerdes_anyja_uto2, kerdes_neme, kerdes_szul_ido, kerdes_szul_hely1, kerdes_szul_hely2, talalt_taj_szam, hiba, letrehozas_ido) VALUES (2, 'KK0002', 'PÉLDA', 'PÁL', NULL, 'MINTA', 'MÓNIKA', NULL, 'F', DATE '1980-01-01', 'SZEGED', NULL, NULL, 'Nincs találat', TIMESTAMP '2024-03-11 12:00:00');

INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (1, 'SZM', 3, 'T001', '8', 2, 'A', TIMESTAMP '2024-03-01 10:00:00', NULL, 'Születési hely hiányzik', 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (2, 'SZM', 3, 'T002', '9', 2, 'A', TIMESTAMP '2024-03-01 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (3, 'BIK', 2, 'TBE001', '8', 2, 'J', TIMESTAMP '2024-03-02 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (4, 'BDT', 4, 'TBE001', '8', 2, 'J', TIMESTAMP '2024-03-02 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (5, 'BVA', 1, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-03 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (6, 'MUS', 1, 'MUJ001', '8', 2, 'M', TIMESTAMP '2024-03-04 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (7, 'MUA', 1, 'MUA001', '8', 2, 'M', TIMESTAMP '2024-03-04 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (8, 'BMS', 1, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-05 10:00:00', NULL, 'Lakcím eltérés', 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (9, 'IKT', 12, 'B100', '8', 2, 'J', TIMESTAMP '2024-03-06 10:00:00', NULL, NULL, 1, 1);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (10, 'BJT', 13, 'TBE001', '8', 2, 'J', TIMESTAMP '2024-03-06 10:00:00', NULL, NULL, 1, NULL);
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido, megszuntetes_ido, megjegyzes, fel_id, fig_id) VALUES (11, 'BM', 1, 'BVA01', '8', 2, 'B', TIMESTAMP '2024-03-07 10:00:00', NULL, NULL, 1, NULL);

INSERT INTO taj_bmk_szemelyek (id, bm_kapcsolat, vezeteknev, utonev1, utonev2, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, szuletes_datum, szuletesi_helye, neme, anyja_vezetekneve, anyja_utoneve1, anyja_utoneve2, lakovalt_jelzes, tartvalt_jelzes, szemvalt_jelzes, karbantartas_datum) VALUES (1, 1001, 'KOVÁCS', 'JÁNOS', NULL, 'KOVÁCS', 'JÁNOS', NULL, DATE '1970-03-15', 'BUDAPEST', 'F', 'NAGY', 'MÁRIA', NULL, '1', '0', '0', DATE '2024-03-01');
INSERT INTO taj_bmk_szemelyek (id, bm_kapcsolat, vezeteknev, utonev1, utonev2, viselt_vezeteknev, viselt_utonev1, viselt_utonev2, szuletes_datum, szuletesi_helye, neme, anyja_vezetekneve, anyja_utoneve1, anyja_utoneve2, lakovalt_jelzes, tartvalt_jelzes, szemvalt_jelzes, karbantartas_datum) VALUES (2, 1003, 'HORVÁTH', 'PÉTER', 'ISTVÁN', 'HORVÁTH', 'PÉTER', 'ISTVÁN', DATE '1992-11-20', 'KECSKEMÉT', 'F', 'KISS', 'ILONA', NULL, '0', '1', '1', DATE '2024-03-01');

INSERT INTO taj_bmk_valasz_adatok (id, bm_kapcsolat, viselt_nev_veznev, viselt_nev_utonev1, szul_nev_veznev, szul_nev_utonev1, anyja_nev_veznev, anyja_nev_utonev1, szul_datum, szul_telepules, neme, lako_valt_jelzes, tart_valt_jelzes, szemadat_valt_jelzes, letrehozas_ido) VALUES (1, 1001, 'KOVÁCS', 'JÁNOS', 'KOVÁCS', 'JÁNOS', 'NAGY', 'MÁRIA', DATE '1970-03-15', 'BUDAPEST', 'F', '1', '0', '0', TIMESTAMP '2024-03-02 10:00:00');
INSERT INTO taj_bmk_valasz_adatok (id, bm_kapcsolat, viselt_nev_veznev, viselt_nev_utonev1, szul_nev_veznev, szul_nev_utonev1, anyja_nev_veznev, anyja_nev_utonev1, szul_datum, szul_telepules, neme, lako_valt_jelzes, tart_valt_jelzes, szemadat_valt_jelzes, letrehozas_ido) VALUES (2, 1002, 'SZABÓ', 'ÉVA', 'SZABÓ', 'ÉVA', 'TÓTH', 'KATALIN', DATE '1985-07-02', 'PÉCS', 'N', '0', '0', '1', TIMESTAMP '2024-03-02 10:00:00');

INSERT INTO taj_bmk_offline_adatok (id, karbantartas_datum, rekord_sorszam, oep_szm_id, adatszolg_tipus_kod, talalat_kod, bm_kapcsolat, neme, viselt_nev_veznev, viselt_nev_utonev1, szul_nev_veznev, szul_nev_utonev1, anyja_nev_veznev, anyja_nev_utonev1, szul_datum, szul_varos, lako_iranyitoszam, lako_telepules, lako_kozterulet_nev, lako_kozterulet_jelleg, lako_hazszam) VALUES (1, DATE '2024-03-01', 1, 1, '01', '1', 1001, '1', 'KOVÁCS', 'JÁNOS', 'KOVÁCS', 'JÁNOS', 'NAGY', 'MÁRIA', DATE '1970-03-15', 'BUDAPEST', '1051', 'Budapest', 'Nádor', 'utca', '1.');

INSERT INTO taj_bmk_kkszb_kerdes_valaszok (id, kerdes_tipus, kerdes_ido, valasz_ido, letrehozas_ido) VALUES (1, 'V', TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-01 08:05:00', TIMESTAMP '2024-03-01 08:00:00');
INSERT INTO taj_bmk_kkszb_kerdes_valaszok (id, kerdes_tipus, kerdes_ido, valasz_ido, letrehozas_ido) VALUES (2, 'K', TIMESTAMP '2024-03-02 08:00:00', TIMESTAMP '2024-03-02 08:05:00', TIMESTAMP '2024-03-02 08:00:00');

INSERT INTO taj_bmk_kkszb_valasz_adatok (id, bkv_id, bm_kapcsolati_kod, sorszam, tranzakcio_tipus, feldolgozas_statusz, verzio, viselt_nev_veznev, viselt_nev_utonev1, szul_nev_veznev, szul_nev_utonev1, anyja_nev_veznev, anyja_nev_utonev1, szul_datum, szul_telepules, neme_kod, neme_nev, lako_iranyitoszam, lako_telepules, lako_kozterulet_nev, lako_kozterulet_jelleg, lako_hazszam, letrehozas_ido) VALUES (1, 1, 1001, 1, 'V', 'FH', 1, 'KOVÁCS', 'JÁNOS', 'KOVÁCS', 'JÁNOS', 'NAGY', 'MÁRIA', DATE '1970-03-15', 'BUDAPEST', 'F', 'Férfi', '1051', 'Budapest', 'Nádor', 'utca', '1.', TIMESTAMP '2024-03-01 08:05:00');
INSERT INTO taj_bmk_kkszb_valasz_adatok (id, bkv_id, bm_kapcsolati_kod, sorszam, tranzakcio_tipus, feldolgozas_statusz, verzio, viselt_nev_veznev, viselt_nev_utonev1, szul_nev_veznev, szul_nev_utonev1, anyja_nev_veznev, anyja_nev_utonev1, szul_datum, szul_telepules, neme_kod, neme_nev, lako_iranyitoszam, lako_telepules, lako_kozterulet_nev, lako_kozterulet_jelleg, lako_hazszam, letrehozas_ido) VALUES (2, 2, 1002, 1, 'K', 'FK', 1, 'SZABÓ', 'ÉVA', 'SZABÓ', 'ÉVA', 'TÓTH', 'KATALIN', DATE '1985-07-02', 'PÉCS', 'N', 'Nő', '2000', 'Szentendre', 'Király', 'utca', '2/A', TIMESTAMP '2024-03-02 08:05:00');

INSERT INTO taj_mak_ujszulott_adatok (id, bm_kapcsolati_kod, szul_nev_veznev, szul_nev_utonev1, szul_datum, szul_telepules, neme_kod, neme_nev, anyja_nev_veznev, anyja_nev_utonev1, viselt_nev_veznev, viselt_nev_utonev1, taj, letrehozas_ido) VALUES (1, 1005, 'MOLNÁR', 'BENCE', DATE '2024-02-28', 'BUDAPEST', 'F', 'FÉRFI', 'VARGA', 'ANNA', 'MOLNÁR', 'BENCE', NULL, TIMESTAMP '2024-03-01 06:00:00');
INSERT INTO taj_mak_ujszulott_adatok (id, bm_kapcsolati_kod, szul_nev_veznev, szul_nev_utonev1, szul_datum, szul_telepules, neme_kod, neme_nev, anyja_nev_veznev, anyja_nev_utonev1, viselt_nev_veznev, viselt_nev_utonev1, taj, letrehozas_ido) VALUES (2, 1006, 'SZABÓ', 'LILLA', DATE '2024-03-01', 'PÉCS', 'N', 'NŐ', 'SZABÓ', 'ÉVA', 'SZABÓ', 'LILLA', '100000072', TIMESTAMP '2024-03-02 06:00:00');

INSERT INTO taj_mak_ujszulott_lek_adatok (id, bm_kapcsolati_kod, szul_nev_veznev, szul_nev_utonev1, szul_datum, szul_telepules, neme_kod, neme_nev, anyja_nev_veznev, anyja_nev_utonev1, viselt_nev_veznev, viselt_nev_utonev1, taj, letrehozas_ido, sorszam) VALUES (1, 1005, 'MOLNÁR', 'BENCE', DATE '2024-02-28', 'BUDAPEST', 'F', 'FÉRFI', 'VARGA', 'ANNA', 'MOLNÁR', 'BENCE', NULL, TIMESTAMP '2024-03-01 06:10:00', 1);

INSERT INTO taj_ony_tajbszj_esemenyek (id, taj_szam, folyamat, letrehozas_ido) VALUES (1, '123456788', 'U', TIMESTAMP '2024-03-01 09:00:00');
INSERT INTO taj_ony_tajbszj_esemenyek (id, taj_szam, folyamat, letrehozas_ido) VALUES (2, '123456788', 'S', TIMESTAMP '2024-03-05 09:00:00');
INSERT INTO taj_ony_tajbszj_esemenyek (id, taj_szam, folyamat, letrehozas_ido) VALUES (3, '100000010', 'C', TIMESTAMP '2024-03-06 09:00:00');

INSERT INTO taj_ony_interfesz_naplo (id, one_id, taj, hivas_ideje, hivo_rendszer, interfesz, tranzakcio_azonosito, eldobott_tranz_azon, ony_kk_allapot, uj_kapcsolati_kod, hiba) VALUES (1, 1, '123456788', TIMESTAMP '2024-03-01 09:01:00', 'TAJ-BSZJ', 'P08.PKG_TAJ.UJ_4T', 'TR0001', NULL, 'VM', 700001, NULL);
INSERT INTO taj_ony_interfesz_naplo (id, one_id, taj, hivas_ideje, hivo_rendszer, interfesz, tranzakcio_azonosito, eldobott_tranz_azon, ony_kk_allapot, uj_kapcsolati_kod, hiba) VALUES (2, 2, '123456788', TIMESTAMP '2024-03-05 09:01:00', 'TAJ-BSZJ', 'P08.PKG_TAJ.MODOSIT_4T', 'TR0002', NULL, 'KV', NULL, NULL);
INSERT INTO taj_ony_interfesz_naplo (id, one_id, taj, hivas_ideje, hivo_rendszer, interfesz, tranzakcio_azonosito, eldobott_tranz_azon, ony_kk_allapot, uj_kapcsolati_kod, hiba) VALUES (3, NULL, '100000010', TIMESTAMP '2024-03-06 09:01:00', 'ONY', 'KAPCS_KOD_BEJEGYZES (U)', 'TR0003', NULL, 'VM', 700002, NULL);

INSERT INTO taj_wbt_bvop (id, fjl_id, szulnev1, szulnev2, anynev1, anynev2, szulhely, szulido, nem, allpolg, dokazon, statusz, jogckod, fogvdat, taj) VALUES (1, 3, 'HORVÁTH', 'PÉTER', 'KISS', 'ILONA', 'KECSKEMÉT', '19921120', '1', '348', 'BVOP: 1', NULL, '1111', '20240301', '100000027');
INSERT INTO taj_wbt_bvop (id, fjl_id, szulnev1, szulnev2, anynev1, anynev2, szulhely, szulido, nem, allpolg, dokazon, statusz, jogckod, fogvdat, taj) VALUES (2, 3, 'PÉLDA', 'PÁL', 'MINTA', 'MÓNIKA', 'SZEGED', '19800101', '1', '348', 'BVOP: 2', '3', '1111', '20240301', NULL);
