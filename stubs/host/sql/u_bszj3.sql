-- The server stand-in's (stubs/host) H2 tables and seed rows for the insurance register, part 3
-- (bszj04, bszj09, bszj1041int, bszj1042, bszj2601, bszjabs, bszjjogelod, bszjkata, bszjnav).

-- where the scanned page of a report lies among the images BSZJ05 uploads (BSZJ04_1)
ALTER TABLE taj_bsj_iktatasok ADD COLUMN kotet_datum DATE;
ALTER TABLE taj_bsj_iktatasok ADD COLUMN kotetszam VARCHAR2(3);
ALTER TABLE taj_bsj_iktatasok ADD COLUMN kotetlap VARCHAR2(10);
UPDATE taj_bsj_iktatasok SET kotet_datum = DATE '2024-01-16', kotetszam = '001', kotetlap = '0001' WHERE id = 11;
UPDATE taj_bsj_iktatasok SET kotet_datum = DATE '2024-02-11', kotetszam = '002', kotetlap = '0001' WHERE id = 12;

-- the sender's address of a T1041INT message (BSZJ_1041int_02)
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN orszag VARCHAR2(60);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN irsz VARCHAR2(10);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN varos VARCHAR2(60);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN kozterulet VARCHAR2(100);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN kozterulet_jelleg VARCHAR2(40);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN hazszam VARCHAR2(20);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN epulet VARCHAR2(10);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN lepcsohaz VARCHAR2(10);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN emelet VARCHAR2(10);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN ajto VARCHAR2(10);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN eu_adoszam VARCHAR2(20);
ALTER TABLE taj_bsj_t1041int_uzenetek ADD COLUMN bekuldo_email VARCHAR2(100);
UPDATE taj_bsj_t1041int_uzenetek SET orszag = 'AUSZTRIA', irsz = '1010', varos = 'WIEN', kozterulet = 'Ring', kozterulet_jelleg = 'STRASSE', hazszam = '12', eu_adoszam = 'ATU12345678', bekuldo_email = 'info@example.at' WHERE id = 1;

-- the tax office's insurance data the ABS search (BSZJ73) reads: rows not yet under a search
CREATE TABLE abs_masolat AS SELECT * FROM taj_bsj_abs_abs_adatok WHERE id = 1;
UPDATE abs_masolat SET id = 113001, aln_id = NULL;
INSERT INTO taj_bsj_abs_abs_adatok SELECT * FROM abs_masolat;
DROP TABLE abs_masolat;

-- the reporter's name is searched in capitals (BSZJ08 takes it upper case), as the register keeps it
UPDATE taj_bsj_mig_tetelek_h01 SET bejelento_nev = upper(bejelento_nev), bejelento_utonev = upper(bejelento_utonev);
UPDATE taj_bsj_mig_tetelek_h13 SET bejelento_nev = upper(bejelento_nev), bejelento_utonev = upper(bejelento_utonev);
UPDATE taj_bsj_mig_tetelek_h03 SET bejelento_nev = upper(bejelento_nev), bejelento_utonev = upper(bejelento_utonev);

-- BSZJ07 lists the employers with at least 100 insured persons of open entitlement: 99 more
-- persons on the entitlement item of Példa Kft.'s report in county 01, from 2026 (so the monthly
-- statistics of the seed months stay as they are)
INSERT INTO taj_bsj_jogviszonyok (id, taj_szam, bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido,
	jogosultsag_kezdet_datum, jogosultsag_vege_datum, ellatas, indito_bjt_id, lezaro_bjt_id, jgv_kezdo_id, letrehozas_oka, letrehozo,
	letrehozas_ido, modosito, modositas_ido)
	SELECT 115500 + x, to_char(700000000 + x), bejelento_foglalkoztato, bejelento_taj_szam, jgc_jogcimkod, feor, munkaido,
	DATE '2026-01-01', NULL, ellatas, indito_bjt_id, NULL, NULL, letrehozas_oka, letrehozo, letrehozas_ido, modosito, modositas_ido
	FROM taj_bsj_jogviszonyok, SYSTEM_RANGE(1, 99) WHERE id = 1;

-- BSZJ70 picks the message table from the request type's code after its first two characters
-- (T1041, T1042E, ...); BSZJ71 filters the logged requests by the whole code
UPDATE krt_kodtarak SET kod = '01' || kod WHERE kcs_kodcsoport = 'NAV_UZENET_KERES_TIPUSOK' AND kod = 'T1041';
UPDATE krt_kodtarak SET kod = '02' || kod || 'E' WHERE kcs_kodcsoport = 'NAV_UZENET_KERES_TIPUSOK' AND kod = 'T1042';
UPDATE taj_bsj_nav_uzenet_keresek SET adatlap_tipusa = '01' || adatlap_tipusa WHERE adatlap_tipusa = 'T1041';
UPDATE taj_bsj_nav_uzenet_keresek SET adatlap_tipusa = '02' || adatlap_tipusa || 'E' WHERE adatlap_tipusa = 'T1042';

-- the EFORM's state (BSZJ09's Állapot, BSZJ09_01 takes '2' as closed)
UPDATE krt_kodcsoportok SET megnevezes = 'BSZJ EFORM ÁLLAPOT' WHERE kodcsoport = 'BSZJ EFORM TAJ';
UPDATE krt_kodtarak SET megnevezes = 'Nyitott' WHERE kcs_kodcsoport = 'BSZJ EFORM TAJ' AND kod = '1';
UPDATE krt_kodtarak SET megnevezes = 'Lezárt' WHERE kcs_kodcsoport = 'BSZJ EFORM TAJ' AND kod = '2';

-- a T1041 message with a reporter error, for BSZJ70's "Újrafeldolgozásra bejegyez"
INSERT INTO taj_bsj_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam,
	jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido)
	SELECT 115500, uzenet_tipus, '2024030100009', 1, 'BH', iktatas_id, tetelszam, jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido,
	modosito, modositas_ido FROM taj_bsj_uzenetek WHERE id = 1;

-- a processed T1041 message whose predecessor's closing failed, for BSZJ75's reprocessing
INSERT INTO taj_bsj_uzenetek (id, uzenet_tipus, apeh_iktatoszam, apeh_iktatoszam_sorszam, feldolgozas_statusz, iktatas_id, tetelszam,
	jogelod_feld_sikeres, fajl, letrehozo, letrehozas_ido, modosito, modositas_ido)
	SELECT 115501, uzenet_tipus, '2024030100010', 1, 'T', iktatas_id, tetelszam, 'N', fajl, letrehozo, letrehozas_ido,
	modosito, modositas_ido FROM taj_bsj_uzenetek WHERE id = 1;

-- an item of the T1041INT message (BSZJ_1041int lists the items of the selected message)
UPDATE taj_bsj_bedolgozando_tetelek SET apeh_iktatoszam = '2024020100004', apeh_iktatoszam_sorszam = 1 WHERE id = 5;
