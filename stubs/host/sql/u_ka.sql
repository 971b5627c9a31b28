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

-- files of the group data service of county 01 (CSA_1 lists a county's files by the code from the identifier's third character)
INSERT INTO taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112001, '01', TIMESTAMP '2024-03-01 08:00:00', TIMESTAMP '2024-03-01 08:05:00', 'Csoportos adatszolgáltatás', 1, TIMESTAMP '2024-03-01 08:00:00', 1, TIMESTAMP '2024-03-01 08:00:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112001, 'T101CSA0000001.txt', 24, TIMESTAMP '2024-03-01 07:00:00', 112001, 1, TIMESTAMP '2024-03-01 07:30:00', NULL, TIMESTAMP '2024-03-01 08:00:00', 2, 2, 0, 'O', X'3132333435363738380a3130303030303031300a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (112002, 'T201CSA0000002.txt', 10, TIMESTAMP '2024-03-02 07:00:00', 112001, 1, TIMESTAMP '2024-03-02 07:30:00', NULL, NULL, NULL, NULL, NULL, 'K', X'3132333435363738380a', 1, TIMESTAMP '2024-03-02 07:30:00', 1, TIMESTAMP '2024-03-02 07:30:00');
