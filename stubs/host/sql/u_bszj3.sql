-- The server stand-in's (stubs/host) H2 tables and seed rows for the insurance register, part 3
-- (bszj04, bszj09, bszj1041int, bszj1042, bszj2601, bszjabs, bszjjogelod, bszjkata, bszjnav).

-- where the scanned page of a report lies among the images BSZJ05 uploads (BSZJ04_1)
ALTER TABLE taj_bsj_iktatasok ADD COLUMN kotet_datum DATE;
ALTER TABLE taj_bsj_iktatasok ADD COLUMN kotetszam VARCHAR2(3);
ALTER TABLE taj_bsj_iktatasok ADD COLUMN kotetlap VARCHAR2(10);
UPDATE taj_bsj_iktatasok SET kotet_datum = DATE '2024-01-16', kotetszam = '001', kotetlap = '0001' WHERE id = 11;
UPDATE taj_bsj_iktatasok SET kotet_datum = DATE '2024-02-11', kotetszam = '002', kotetlap = '0001' WHERE id = 12;
