-- The server stand-in's (stubs/host) H2 tables, columns and seed rows for the data services (ta2.ka, ta2.kabacsa, ta2.kulsoadatszolg): what a data service keeps of its filing entry and requester, the last sub-number given under a filing main number, the person and sender of an electronic form, and the form messages KA43 reads through a database link (the stand-in's own tables, see stubhost.ka.DbLinkRewriter).

-- a data service registered under a filing number keeps the requester's address, the subject and whether an input file came
ALTER TABLE taj_ati_adatszolgaltatasok ADD COLUMN irszam VARCHAR2(4);
ALTER TABLE taj_ati_adatszolgaltatasok ADD COLUMN helyseg VARCHAR2(60);
ALTER TABLE taj_ati_adatszolgaltatasok ADD COLUMN kozterulet VARCHAR2(100);
ALTER TABLE taj_ati_adatszolgaltatasok ADD COLUMN hazszam VARCHAR2(20);
ALTER TABLE taj_ati_adatszolgaltatasok ADD COLUMN inp_file VARCHAR2(1);
ALTER TABLE taj_ati_adatszolgaltatasok ADD COLUMN targy VARCHAR2(10);
ALTER TABLE taj_ati_adatszolgaltatasok ALTER COLUMN jovedelem VARCHAR2(200);

-- the last sub-number given under a filing main number (getNewAlszam)
ALTER TABLE wtb_ka_iktatasok ADD COLUMN utolso_alszam NUMBER(5);
-- the requester's postcode is a number (KaIktLOV and KA35 read it as one)
ALTER TABLE wtb_ka_iktatasok ALTER COLUMN bek_irsz NUMBER(4);

-- the electronic form's person (taj) and sender data (KA42, KA44)
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN taj VARCHAR2(9);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN k_irsz VARCHAR2(4);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN k_varos VARCHAR2(60);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN k_kozterulet VARCHAR2(100);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN k_kozterulet_jelleg VARCHAR2(30);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN k_hazszam VARCHAR2(20);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN tel_szam VARCHAR2(30);
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN datum_tol DATE;
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN datum_ig DATE;
-- the county the form belongs to (KA40/KA41 search by it)
ALTER TABLE szejadm_hk_nyomtatvany ADD COLUMN megyekod VARCHAR2(3);
UPDATE szejadm_hk_nyomtatvany SET megyekod = '01';
-- the form's attachment kind is a number (KA41, KA43: 0 PDF, else XML)
UPDATE szejadm_hk_nyomtatvany SET v_csat = CASE v_csat WHEN 'I' THEN '1' ELSE '0' END;
ALTER TABLE szejadm_hk_nyomtatvany ALTER COLUMN v_csat NUMBER(1);
UPDATE szejadm_hk_nyomtatvany SET taj = '123456788', k_irsz = '1117', k_varos = 'Budapest', k_kozterulet = 'Példa', k_kozterulet_jelleg = 'utca', k_hazszam = '7.', tel_szam = '+36 1 555 0101', datum_tol = DATE '2023-01-01', datum_ig = DATE '2023-12-31' WHERE id = 1;
UPDATE szejadm_hk_nyomtatvany SET taj = '100000010', k_irsz = '7621', k_varos = 'Pécs', k_kozterulet = 'Minta', k_kozterulet_jelleg = 'tér', k_hazszam = '2.', tel_szam = '+36 72 555 0202', datum_tol = DATE '2024-01-01', datum_ig = DATE '2024-03-31' WHERE id = 2;

-- the form messages of the communication system (KA43: hkp_kommunikator_szejadm.hkt_uzenet@link); aktiv_kuet_id points at the message whose created_at is the answer's time
CREATE SCHEMA IF NOT EXISTS hkp_kommunikator_szejadm;
CREATE TABLE hkp_kommunikator_szejadm.hkt_uzenet (
    id               NUMBER(10),
    erkeztetesi_szam VARCHAR2(40),
    statusz          VARCHAR2(2),
    aktiv_kuet_id    NUMBER(10),
    created_at       VARCHAR2(30),
    CONSTRAINT HKT_UZENET_PK PRIMARY KEY (id)
);
INSERT INTO hkp_kommunikator_szejadm.hkt_uzenet (id, erkeztetesi_szam, statusz, aktiv_kuet_id, created_at) VALUES (112001, 'HKP-2024-0001', '0', 112001, '2024-03-06 10:15:00.000');

-- the requests the external data service screen (KA32) names by type
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, erv_kezd_datum) VALUES (112001, 1, 1, NULL, 'Végrehajtó', 'Végrehajtói megkeresés', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00', 'I', DATE '2024-01-01');
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, erv_kezd_datum) VALUES (112002, 1, 1, NULL, 'Önkormányzat', 'Önkormányzati megkeresés', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00', 'I', DATE '2024-01-01');
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, erv_kezd_datum) VALUES (112003, 1, 1, NULL, 'Eü. szolgáltató', 'Egészségügyi szolgáltató megkeresése', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00', 'I', DATE '2024-01-01');
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, erv_kezd_datum) VALUES (112004, 1, 1, NULL, 'Bejelentő', 'Bejelentő megkeresése', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00', 'I', DATE '2024-01-01');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112001, 112001, 1, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112002, 112001, 2, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112003, 112001, 4, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

-- files of the group data service of county 01 (CSA_1 lists a county's files by the code from the identifier's third character), in the folders of their types (below)
INSERT INTO taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112001, '01', TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-01 08:05:00', 'Csoportos adatszolgáltatás', 1, TIMESTAMP '2024-03-01 08:00:00', 1, TIMESTAMP '2024-03-01 08:00:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112001, 'T101CSA0000001.txt', 24, TIMESTAMP '2024-03-01 07:00:00', 112001, 112001, TIMESTAMP '2024-03-01 07:30:00', NULL, NULL, NULL, NULL, NULL, 'K', X'3132333435363738380a3130303030303031300a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112002, 'T201CSA0000002.txt', 10, TIMESTAMP '2024-03-02 07:00:00', 112001, 112002, TIMESTAMP '2024-03-02 07:30:00', NULL, NULL, NULL, NULL, NULL, 'K', X'3132333435363738380a', 1, TIMESTAMP '2024-03-02 07:30:00', 1, TIMESTAMP '2024-03-02 07:30:00');

-- KA05_09 hands its calling mode (menu parameter hivasiMod, set as a bean property) to KA05_09_1, which reads it; "0": the county is free to choose
UPDATE krt_menuk SET parameter = 'hivasiMod=0' WHERE menu = 'pelrerio.ta2.ka.client.KA05_09';

-- a request of the central application (prt_id 1) in county 01, which the data service entry screen (KA00_0) offers to KRTADMIN
INSERT INTO taj_ati_adat_igenyek (id, prt_id, aja_id, mepkod, igeny_nev, megnevezes, letrehozo, letrehozas_ido, modosito, modositas_ido, jovahagyva_boo, erv_kezd_datum) VALUES (112501, 1, 1, '01', 'Adóhatósági megkeresés', 'Adóhatósági megkeresés', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00', 'I', DATE '2024-01-01');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112501, 112501, 1, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112502, 112501, 2, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');

-- the external data service screens KA31 and KA39 list one request's services: the menu parameter hivasiMod names the request (it also becomes igenyNev); an open service of the bailiff request
UPDATE krt_menuk SET parameter = 'hivasiMod=Végrehajtó' WHERE menu IN ('pelrerio.ta2.kulsoadatszolg.client.KA31', 'pelrerio.ta2.kulsoadatszolg.client.KA39');
INSERT INTO taj_ati_adatszolgaltatasok (id, adi_id, eka_id, ig_prt_id, mepkod, foszam, iktatas_datum, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja, adatkero_nev, adoszam, taj, adatgyujt_tipus, kiadhato, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, lezarva, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112501, 112001, NULL, 1, '01', '0000601', DATE '2024-03-10', 'VH.7/2024', 'BEL-112501', 'Végrehajtás', 'Példa Végrehajtói Iroda', '12345678-2-41', NULL, NULL, 'I', 'I', 'Dr. Példa Béla', 'osztályvezető', DATE '2024-03-10', 'N', 1, TIMESTAMP '2024-03-10 10:00:00', 1, TIMESTAMP '2024-03-10 10:00:00');
-- KA39 lists the services the electronic form system (user 25) filed under the person requests (20001-20003)
INSERT INTO taj_ati_adatszolgaltatasok (id, adi_id, eka_id, ig_prt_id, mepkod, foszam, iktatas_datum, hivatkozas_kulso, hivatkozas_belso, lekerdezes_celja, adatkero_nev, adoszam, taj, adatgyujt_tipus, kiadhato, engedelyezve_boo, engedelyezo_neve, beosztas, engedelyzes_datum, lezarva, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112502, 20001, NULL, 1, '01', '0000602', DATE '2024-03-11', 'EKA-2024-0001', 'BEL-112502', 'Saját adatok', 'Kovács János', NULL, '123456788', NULL, 'I', 'I', NULL, NULL, NULL, 'N', 25, TIMESTAMP '2024-03-11 10:00:00', 25, TIMESTAMP '2024-03-11 10:00:00');

-- the employer list of the BSZJ searches (LOVFoglalkoztato) upper-cases the name typed, as the migrated register keeps its names
UPDATE taj_bsj_mig_foglalkoztatok SET megnevezes = UPPER(megnevezes);

-- the folders the group data service (CSA_1) sends its source files of types T1-T4 to (structure type, kind 'I', source '3')
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112001, 'bejovo/csoportos/t1', 'I', 'T1', '3', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112002, 'bejovo/csoportos/t2', 'I', 'T2', '3', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112003, 'bejovo/csoportos/t3', 'I', 'T3', '3', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112004, 'bejovo/csoportos/t4', 'I', 'T4', '3', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- the data groups of the person's own requests (FIX_ERINTETT_1 and _2), which KA_21's data scope (Adatkor) offers
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112011, 20001, 1, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112012, 20001, 2, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112013, 20001, 3, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112014, 20002, 1, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
INSERT INTO taj_ati_szolgaltatando_adatok (id, adi_id, acs_id, tipus, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112015, 20002, 4, 'I', 1, TIMESTAMP '2024-03-01 10:00:00', 1, TIMESTAMP '2024-03-01 10:00:00');
