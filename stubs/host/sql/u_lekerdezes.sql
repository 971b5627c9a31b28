-- The server stand-in's (stubs/host) tables and seed rows for the queries and lists (pelrerio.ta2 lekerdezes, vteszt, webreg, tlistak).

-- enquirers about a person (TAJ101_09_1; ErdekeltekRec)
CREATE TABLE krt_erdekeltek (
    id                  NUMBER(10),
    neme                VARCHAR2(1),
    szervezet           VARCHAR2(200),
    szerv_iranyitoszam  VARCHAR2(10),
    jtp_id_szerv        NUMBER(10),
    kzt_id_szerv        NUMBER(10),
    ktj_id_szerv        NUMBER(10),
    szerv_hazszam       VARCHAR2(20),
    viselt_dr_hasznalat VARCHAR2(2),
    viselt_vezeteknev   VARCHAR2(100),
    viselt_utonev1      VARCHAR2(100),
    viselt_utonev2      VARCHAR2(100),
    anyja_dr_hasznalat  VARCHAR2(2),
    vzn_id_anyja        NUMBER(10),
    uto_id_anyja1       NUMBER(10),
    uto_id_anyja2       NUMBER(10),
    etp_id_szul         NUMBER(10),
    szuletes_datum      DATE,
    szuletes_kerulet    NUMBER(10),
    lako_iranyitoszam   VARCHAR2(10),
    jtp_id_lako         NUMBER(10),
    kzt_id_lako         NUMBER(10),
    ktj_id_lako         NUMBER(10),
    lako_hazszam        VARCHAR2(20),
    lako_epulet         VARCHAR2(10),
    lako_lepcsohaz      VARCHAR2(10),
    lako_szint          VARCHAR2(10),
    lako_ajto           VARCHAR2(10),
    igazolo_dokumentum  VARCHAR2(100),
    igazolo_dok_tipus   VARCHAR2(100),
    erd_oka             VARCHAR2(1000),
    taj                 VARCHAR2(9),
    adattovabbitas_ido  TIMESTAMP,
    letrehozo           NUMBER(10),
    letrehozas_ido      TIMESTAMP,
    modosito            NUMBER(10),
    modositas_ido       TIMESTAMP,
    CONSTRAINT KRT_ERDEKELTEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE krt_erdekeltek_seq START WITH 1000;

-- persons of the queries: one with an error waiting for cleaning (TAJ201), one whose invalidation waits for approval (TAJ3),
-- one whose re-validation KRTADMIN asked and was refused (TAJ205)
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, viselt_vezeteknev, viselt_utonev1, igazolo_dokumentum, adatforras, mep_id, hibas_sor, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (109001, '109000017', 6, 3, DATE '1988-04-12', 2, '1', 7, 5, 'KISSPÉTER', 'KISS', 'PÉTER', 'SZ109001', '1', 1, 'I', 1, TIMESTAMP '2024-05-02 08:00:00', 1, TIMESTAMP '2024-05-02 08:00:00');
INSERT INTO taj_hib_hibak (id, hiba_hely, sor_id, thb_hibakod, hiba_statusz, szint, adatforras, keletkezes_ido) VALUES (109001, 'SZM', 109001, 'T001', '9', 1, '1', TIMESTAMP '2024-05-02 08:00:00');
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, viselt_vezeteknev, viselt_utonev1, igazolo_dokumentum, adatforras, mep_id, jovahagyas_allapot, rev_ervenytelen, rev_ervenyvaltozas_datum, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (109002, '109000024', 2, 5, DATE '1950-02-14', 1, '2', 4, 6, 'SZABÓKATALIN', 'SZABÓ', 'KATALIN', 'SZ109002', '1', 1, '1', '2', DATE '2024-05-10', 6, TIMESTAMP '2024-05-10 08:00:00', 6, TIMESTAMP '2024-05-10 08:00:00');
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, viselt_vezeteknev, viselt_utonev1, igazolo_dokumentum, adatforras, mep_id, ervenytelen, ervenyvaltozas_datum, jovahagyas_allapot, elutasitas, elutasitas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (109003, '109000031', 4, 8, DATE '1945-09-01', 3, '1', 2, 4, 'NAGYISTVÁN', 'NAGY', 'ISTVÁN', 'SZ109003', '1', 1, '2', DATE '2023-01-05', '3', '1', 'Az okirat nem igazolja', 1, TIMESTAMP '2024-05-12 08:00:00', 1, TIMESTAMP '2024-05-12 08:00:00');

-- a web registration of an organisation waiting for approval (ADM05_1)
INSERT INTO KRT_FELHASZNALOK (ID, USERNEV, JELSZO, MEGNEVEZES, VEZETEK_NEVE, UTO_NEVE, SZULETESI_DATUM, TIPUS, BEOSZTAS, PRT_ID, TITKOS_ADATKEZELES, ERV_KEZD_DATUM, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (109001, 'WEBREG1@PELDA.HU', '20d5b81872a334e86183db3dcd108717d182ffdf', 'Webes Vilma', 'WEBES', 'VILMA', DATE '1983-03-03', '2', 'titkár', 9, 'N', TRUNC(SYSDATE), 1, TIMESTAMP '2024-05-20 08:00:00', 1, TIMESTAMP '2024-05-20 08:00:00');
INSERT INTO KRT_FELHASZNALO_ALKALMAZASOK (ID, FEL_ID, ALK_ID, MAXIMUM_LEKERES_SZAM, LEKERES_SZAM, BEJELENTKEZVE_BOO, ERV_KEZD_DATUM, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (109001, 109001, 2, 50, 0, 'N', TRUNC(SYSDATE), 1, TIMESTAMP '2024-05-20 08:00:00', 1, TIMESTAMP '2024-05-20 08:00:00');
INSERT INTO KRT_CIMEK (ID, FEL_ID, PRT_ID, TIPUS, MEGNEVEZES, ERV_KEZD_DATUM, ERV_VEGE_DATUM, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (109001, 109001, 9, '01', '1095 Budapest, Soroksári út 30.', TRUNC(SYSDATE) - 30, NULL, 1, TIMESTAMP '2024-05-20 08:00:00', 1, TIMESTAMP '2024-05-20 08:00:00');
INSERT INTO KRT_CIMEK (ID, FEL_ID, PRT_ID, TIPUS, MEGNEVEZES, ERV_KEZD_DATUM, ERV_VEGE_DATUM, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (109002, 109001, 9, '03', 'webreg1@pelda.hu', TRUNC(SYSDATE) - 30, NULL, 1, TIMESTAMP '2024-05-20 08:00:00', 1, TIMESTAMP '2024-05-20 08:00:00');

-- a replacement whose TAJ number is already a person's (TAJ3 refuses to approve it)
INSERT INTO taj_szm_szemely_potlasok (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, viselt_vezeteknev, viselt_utonev1, jogcim, adatforras, mep_id, elutasitas, jovahagyas_allapot, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (109001, '100000010', 2, 2, DATE '1985-07-02', 2, 2, '2', 5, 5, 'SZABÓ', 'ÉVA', '1', '1', 1, NULL, '1', 6, TIMESTAMP '2024-05-15 08:00:00', 6, TIMESTAMP '2024-05-15 08:00:00');

-- TAJ3 builds its list in setHivasiMod, which the menu's parameter calls: R is the reviewer's list (the changes asked by
-- users of the reviewer's county office, to approve or refuse), U a user's own requests
UPDATE KRT_MENUK SET PARAMETER = 'hivasiMod=R' WHERE MODUL_NEV = 'pelrerio.ta2.lekerdezes.client.TAJ3';

-- person events the user lists count (URF01_3_7: type 34 of report types 09/92, URF01_3_9: type 35 with a BSZJ registry
-- number, URF01_3_11: type 31)
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, jelentes_tipus) VALUES (109001, '123456788', SYSDATE - 3, '1', NULL, 1, '34', '09');
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, jelentes_tipus) VALUES (109002, '100000010', SYSDATE - 2, '1', 10000001, 2, '35', NULL);
INSERT INTO taj_ati_szemely_esemeny (id, taj, idopont_ido, alkalmazas, bszj_nyilvantartasi_szam, felhasznalo, tipus, jelentes_tipus) VALUES (109003, '100000027', SYSDATE - 1, '1', NULL, 1, '31', NULL);

-- a person last changed by the witness protection officer (TAUUSER): TAJ101_09 takes every enquiry about it to TAJ101_09_1
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, viselt_vezeteknev, viselt_utonev1, igazolo_dokumentum, adatforras, mep_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (109004, '109000048', 3, 7, DATE '1975-06-06', 2, '2', 2, 5, 'HORVÁTHANNA', 'HORVÁTH', 'ANNA', 'SZ109004', '1', 1, 4, TIMESTAMP '2024-05-25 08:00:00', 4, TIMESTAMP '2024-05-25 08:00:00');
