-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: the schemas the client names explicitly: ta2_at (the application owner; views on the public tables of the other ta2_*.sql files) and ta2_arch (the archive; own tables of the same shape).

CREATE VIEW ta2_at.taj_bsj_bedolgozando_iktatasok AS SELECT * FROM public.taj_bsj_bedolgozando_iktatasok;

CREATE VIEW ta2_at.taj_ati_megkereses_munkak AS SELECT * FROM public.taj_ati_megkereses_munkak;

CREATE VIEW ta2_at.taj_eszig_lekerdezesek AS SELECT * FROM public.taj_eszig_lekerdezesek;

CREATE VIEW ta2_at.taj_szm_oep_nav_uzenetek AS SELECT * FROM public.taj_szm_oep_nav_uzenetek;

CREATE VIEW ta2_at.taj_szm_oep_nav_szemelyadatok AS SELECT * FROM public.taj_szm_oep_nav_szemelyadatok;

CREATE TABLE ta2_arch.taj_ati_megkereses_munkak AS SELECT * FROM public.taj_ati_megkereses_munkak WHERE 1 = 0;

CREATE TABLE ta2_arch.taj_ati_szolgaltatott_adatok AS SELECT * FROM public.taj_ati_szolgaltatott_adatok WHERE 1 = 0;


INSERT INTO ta2_arch.taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, hasznalt_nev, adat_nev, adat, van_adat, letrehozo, letrehozas_ido) VALUES (901, 2, 1, 1, 1, '100000010', '100000010', 'SZABÓ ÉVA', 'TAJ-szám', '100000010', '0', 1, TIMESTAMP '2023-01-10 10:00:00');
INSERT INTO ta2_arch.taj_ati_megkereses_munkak (id, ati_id, elem_sorszama, sor, soros, taj, taj_nyilvszam, hasznalt_nev, adat_nev, adat, van_adat, letrehozo, letrehozas_ido) VALUES (902, 2, 1, 1, 4, '100000010', '100000010', 'SZABÓ ÉVA', 'Külső azonosító', 'KA-0002', '0', 1, TIMESTAMP '2023-01-10 10:00:00');

INSERT INTO ta2_arch.taj_ati_szolgaltatott_adatok (id, ati_id, sda_id, tol_datum, ig_datum, letrehozo, letrehozas_ido) VALUES (901, 2, 5, DATE '2022-01-01', DATE '2022-12-31', 1, TIMESTAMP '2023-01-10 10:00:00');
