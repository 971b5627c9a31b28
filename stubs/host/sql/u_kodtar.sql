-- The server stand-in's (stubs/host) columns and seed rows for the code table screens of
-- pelrerio.ta2.kodtar.

-- whether the letters of an office carry the fund's logo and the coat of arms (KAA05_12)
ALTER TABLE taj_kod_mepek ADD oep_logo_kell VARCHAR2(1) DEFAULT 'N';
ALTER TABLE taj_kod_mepek ADD cimer_kell VARCHAR2(1) DEFAULT 'N';
UPDATE taj_kod_mepek SET oep_logo_kell = 'I', cimer_kell = 'I' WHERE mepkod = '01';

-- 'B': the item is printed bold in the letter head (KAA05_12_1)
ALTER TABLE taj_kod_fejlec_adatok ADD font VARCHAR2(1);
UPDATE taj_kod_fejlec_adatok SET font = 'B' WHERE id = 1;

-- The changes waiting for approval were made by KRTUGYINT (2), so KRTADMIN may approve them (the
-- approval screens refuse a row its own modifier marks).
UPDATE taj_bsj_jogcim_ervenyessegek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_bsj_feor_szamok SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_ati_jogalapok SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_kod_orszagok SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_kod_jelen_telepulesek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_kod_mepek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE krt_szervezetek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_ati_adat_igenyek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_bsj_nyugpenz_ervenyessegek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;
UPDATE taj_int_interfeszek SET modosito = 2 WHERE jovahagyva_boo IS NULL OR ervtelenre_kijeloles_datum IS NOT NULL;

-- A second change waiting in each: an approved row marked invalid as of the end of the month.
INSERT INTO taj_bsj_jogcim_ervenyessegek (id, jgc_jogcimkod, adatlap_tipus, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, '1201', '91', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO taj_bsj_feor_szamok (feor_szam, feor_megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES ('9310', 'Egyszerű ipari foglalkozású', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO taj_ati_jogalapok (id, jogalap, jogalap_nev, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, '2011. évi CXII. törvény 5. §', 'Infotörvény', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO taj_kod_orszagok (id, nev, iso_betukod, iso_szamkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, 'Csehszlovákia', 'CS', '200', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '1918-10-28', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO taj_kod_jelen_telepulesek (id, nev, megyekod, ors_id, ervenyesseg_kezdet_datum, ervenyesseg_vege_datum, ervtelenre_kijeloles_datum, jovahagyva_boo, jovahagyo, jovahagyas_ido, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (107001, 'Pilisborosjenő', '13', 1, DATE '2000-01-01', NULL, LAST_DAY(TRUNC(SYSDATE)), 'I', 1, TIMESTAMP '2024-02-02 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00');
INSERT INTO taj_kod_mepek (id, mepkod, mep_nev, megyekod, iranyitoszam, telepules, cim, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, '98', 'Megszűnő Kirendeltség', '13', '2000', 'Szentendre', 'Fő tér 3.', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO KRT_SZERVEZETEK (ID, MEGNEVEZES, TIPUS, KAB, ERV_KEZD_DATUM, ERV_VEGE_DATUM, ERVTELENRE_KIJELOLES_DATUM, JOVAHAGYVA_BOO, JOVAHAGYO, JOVAHAGYAS_IDO, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (107001, 'Megszűnő Adatigénylő Intézet', '3', 'N', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)), 'I', 1, TIMESTAMP '2024-02-02 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00');
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, 107001, 107001, 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO taj_bsj_nyugpenz_ervenyessegek (id, penztarkod, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, '0102', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));
INSERT INTO taj_int_interfeszek (id, alkalmazas, eljaras, input, jelszo, tnu, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, jovahagyo, jovahagyas_ido, erv_kezd_datum, erv_vege_datum, ervtelenre_kijeloles_datum) VALUES (107001, '4', '2', 'T', 'regi-jelszo', 'KA02', 2, TIMESTAMP '2024-02-01 10:00:00', 2, TIMESTAMP '2024-02-01 10:00:00', 'I', 1, TIMESTAMP '2024-02-02 10:00:00', DATE '2024-02-01', NULL, LAST_DAY(TRUNC(SYSDATE)));

-- Names are kept in upper case: the screens' text fields and the combos' editors convert what is
-- typed or chosen, and an editable combo (KAA05_09_1's organisation and legal basis) finds the
-- chosen row by that shown text; a seed name in mixed case would leave the new request without it.
UPDATE krt_szervezetek SET megnevezes = UPPER(megnevezes) WHERE tipus = '3';
UPDATE taj_ati_jogalapok SET jogalap_nev = UPPER(jogalap_nev);
