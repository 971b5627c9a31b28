-- The server stand-in's (stubs/host) H2 rows for the TAJ numbers, persons and cards part (stubhost.tajszam):
-- what a filing number not in the register allows (SzmIktatasokBf.getTajIktat, TAJ100: 0 asks the user).
INSERT INTO KRT_PARAMETEREK (ID, PARAMETER_NEV, PARAMETER_ERTEK, KARBANTARTHATO_BOO, LEIRAS, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (108000, 'TAJ_IKTAT', '0', 'I', 'Nem létező iktatószám: 0 - kérdés után folytatható, 1 - tiltva, 2 - csak pótlásnál folytatható', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- the BM's change marks of a person (name, address, address of stay) that TAJ211 lists for double TAJ numbers
ALTER TABLE taj_szm_szemelyek ADD COLUMN szemvalt_jelzes VARCHAR2(1);
ALTER TABLE taj_szm_szemelyek ADD COLUMN lakovalt_jelzes VARCHAR2(1);
ALTER TABLE taj_szm_szemelyek ADD COLUMN tartvalt_jelzes VARCHAR2(1);
ALTER TABLE taj_szm_szemely_archivok ADD COLUMN szemvalt_jelzes VARCHAR2(1);
ALTER TABLE taj_szm_szemely_archivok ADD COLUMN lakovalt_jelzes VARCHAR2(1);
ALTER TABLE taj_szm_szemely_archivok ADD COLUMN tartvalt_jelzes VARCHAR2(1);

-- a double TAJ number (ervenytelen 'D') of KOVÁCS JÁNOS (123456788, same BM link), with a name change from the BM (TAJ210, TAJ211)
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, ore_id_szul, neme, csaladi_allapot, vzn_id_anyja, uto_id_anyja1, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, igazolo_dok_tipus, igazolo_dokumentum, jogcim, adatforras, mep_id, bm_kapcsolat, ervenytelen, belfoldi, szemvalt_jelzes, lakovalt_jelzes, tartvalt_jelzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108000, '100000089', 1, 1, DATE '1970-03-15', 1, 1, '1', '2', 4, 4, 'KOVÁCSJÁNOS', '1', 'KOVÁCS', 'JÁNOS', 1, '1051', 1, 1, 1, '1.', 'SZIG', 'SZ000089', '1', '1', 1, 1001, 'D', 'I', '1', '0', '0', 1, TIMESTAMP '2024-03-10 10:00:00', 1, TIMESTAMP '2024-03-10 10:00:00');

-- the newborn the MÁK sent (taj_mak_ujszulott_adatok 2) and the certificate its batch (user 24) recorded for posting (TAJ202_U)
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, szuletes_datum, etp_id_szul, ore_id_szul, neme, vzn_id_anyja, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, jogcim, adatforras, mep_id, bm_kapcsolat, belfoldi, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108001, '100000072', 2, DATE '2024-03-01', 2, 1, '2', 2, 'SZABÓLILLA', '1', 'SZABÓ', 'LILLA', 1, '2000', 2, 3, 1, '2/A', '1', '2', 1, 1006, 'I', 24, TIMESTAMP '2024-03-02 06:00:00', 24, TIMESTAMP '2024-03-02 06:00:00');
INSERT INTO taj_szm_igazolvanyok (id, szm_id, nev, szuletes_datum, igazolvany_tipus, kiadas_modja, ujrapostazni, szm_statusz, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108000, 108001, 'SZABÓ LILLA', DATE '2024-03-01', '2', '2', 'N', '1', 24, TIMESTAMP '2024-03-02 06:00:00', 24, TIMESTAMP '2024-03-02 06:00:00');
INSERT INTO taj_szm_postazasi_cimek (id, kty_id, iranyitoszam, telepules, cim, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108000, 108000, '2000', 'Szentendre', 'Király utca 2/A', 24, TIMESTAMP '2024-03-02 06:00:00', 24, TIMESTAMP '2024-03-02 06:00:00');

-- a person whose change the reviser rejected (jovahagyas_allapot 3): TAJ109 withdraws the rejection
INSERT INTO taj_szm_szemelyek (id, taj, vzn_id_sajat, uto_id_sajat1, szuletes_datum, etp_id_szul, ore_id_szul, neme, vzn_id_anyja, uto_id_anyja1, nevkulcs, nev_hasznalat, viselt_vezeteknev, viselt_utonev1, ors_id_apolgar, lako_iranyitoszam, jtp_id_lako, kzt_id_lako, ktj_id_lako, lako_hazszam, jogcim, adatforras, mep_id, jovahagyas_allapot, elutasitas, elutasitas_oka, belfoldi, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108002, '100000096', 3, 3, DATE '1988-08-08', 3, 1, '1', 6, 6, 'HORVÁTHPÉTER', '1', 'HORVÁTH', 'PÉTER', 1, '6000', 3, 4, 2, '9.', '1', '1', 1, '3', 'I', 'Hiányzó igazoló dokumentum', 'I', 2, TIMESTAMP '2024-03-12 10:00:00', 2, TIMESTAMP '2024-03-12 10:00:00');

-- a filing number of the Budapest office in the band TAJ100 asks for (04), of a document type its default call (mode 2) takes
INSERT INTO taj_szm_iktatasok (id, taj, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, dok_azon, adatforras, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108000, '100000010', '01', 1301, '04', 1, DATE '2024-03-01', 1, '3', NULL, '1', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

-- the BM synchronisation request flag of a person is set or not, never unknown (TAJ101_12 shows it as a check box)
ALTER TABLE taj_szm_szemelyek ALTER COLUMN szinkronizalni_boo SET DEFAULT 'N';
ALTER TABLE taj_szm_szemely_archivok ALTER COLUMN szinkronizalni_boo SET DEFAULT 'N';
ALTER TABLE taj_szm_szemely_potlasok ALTER COLUMN szinkronizalni_boo SET DEFAULT 'N';
UPDATE taj_szm_szemelyek SET szinkronizalni_boo = 'N' WHERE szinkronizalni_boo IS NULL;
UPDATE taj_szm_szemely_archivok SET szinkronizalni_boo = 'N' WHERE szinkronizalni_boo IS NULL;
UPDATE taj_szm_szemely_potlasok SET szinkronizalni_boo = 'N' WHERE szinkronizalni_boo IS NULL;
-- and every person has a way of using the name (TAJ101_10 splits the name in use by it)
UPDATE taj_szm_szemelyek SET nev_hasznalat = '1' WHERE nev_hasznalat IS NULL;
UPDATE taj_szm_szemely_archivok SET nev_hasznalat = '1' WHERE nev_hasznalat IS NULL;
UPDATE taj_szm_szemely_potlasok SET nev_hasznalat = '1' WHERE nev_hasznalat IS NULL;

-- TAJ100's other calls from the menu (its parameter sets the call mode): 1 asks the filing number of a new person and
-- opens TAJ102, 8 that of an authority certificate and opens TAJ104_02
INSERT INTO KRT_MENUK (ID, MENU, SZULO_MENU, MEGNEVEZES, GOMB_MEGN, SORSZAM, KEP, MODUL_NEV, PARAMETER, JOVAHAGYAS_TABLA, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (5800, 'pelrerio.ta2.taj101.client.TAJ100_1', 'pelrerio.ta2.taj101.client', 'Iktatószám bekérése új személy beléptetéséhez', 'TAJ100 - Iktatószám bekérése új személy beléptetéséhez', 4, NULL, 'pelrerio.ta2.taj101.client.TAJ100', 'hivasiMod=1', NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO KRT_MENUK (ID, MENU, SZULO_MENU, MEGNEVEZES, GOMB_MEGN, SORSZAM, KEP, MODUL_NEV, PARAMETER, JOVAHAGYAS_TABLA, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (5801, 'pelrerio.ta2.taj101.client.TAJ100_8', 'pelrerio.ta2.taj101.client', 'Iktatószám bekérése hatósági igazolvány kiadásához', 'TAJ100 - Iktatószám bekérése hatósági igazolvány kiadásához', 5, NULL, 'pelrerio.ta2.taj101.client.TAJ100', 'hivasiMod=8', NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
-- a filing number of a new person's entry (document type 1), which TAJ100's call mode 1 takes
INSERT INTO taj_szm_iktatasok (id, taj, megye, foszam, sav, alszam, iktatas_datum, allapot, dok_tip, dok_azon, adatforras, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (108500, NULL, '01', 1300, '04', 1, DATE '2024-03-04', 1, '1', NULL, '1', 1, TIMESTAMP '2024-03-04 10:00:00', 1, TIMESTAMP '2024-03-04 10:00:00');
