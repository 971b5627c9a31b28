-- The server stand-in's (stubs/host) H2 tables and seed rows for files and batches, interfaces, alerts and
-- external links (bvop, fajl, interfesz, riasztas, bm, ony, eszig).

-- the request for a BM connection code (BM_01)
ALTER TABLE taj_szm_szemelyek ADD COLUMN bm_kk_keres_boo VARCHAR2(1);

-- the jobs of the server's scheduler (ADM06_2_1), as the stand-in keeps them
CREATE TABLE taj_fjl_idozitesek (
    id             NUMBER(10),
    parancs        VARCHAR2(200),
    futas_ido      TIMESTAMP,
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_FJL_IDOZITESEK_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_fjl_idozitesek_seq START WITH 1;

-- the folders of the batch jobs (ADM06_2, ADM06_4) with files catalogued, waiting to be loaded
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, 'bejovo/bmszl', 'B', 'BMSZL', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116002, 'bejovo/makujsz', 'B', 'MAKUJSZ', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116003, 'bejovo/mav', 'B', 'MAV', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116004, 'bejovo/onyf', 'B', 'ONYF', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116005, 'bejovo/aut', 'B', 'AUT', '1', NULL, 1, TIMESTAMP '2024-01-02 10:00:00', 1, TIMESTAMP '2024-01-02 10:00:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116001, 'BMSZL_20240301.txt', 22, TIMESTAMP '2024-03-01 07:30:00', 116001, 'K', X'3132333435363738383b37303030310a3130303030303031303b37303030320a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116002, 'MAKUJSZ_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116002, 'K', X'3130303030303034313b460a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116003, 'MAV_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116003, 'K', X'3132333435363738383b490a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116004, 'ONYFKTAJ_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116004, 'K', X'3132333435363738383b430a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116005, 'ONYFITAJ_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116004, 'K', X'3130303030303031303b550a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, erkezes_ido, knt_id, allapot, tartalom, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (116006, 'TAA_20240301.txt', 11, TIMESTAMP '2024-03-01 07:30:00', 116005, 'K', X'3132333435363738383b410a', 1, TIMESTAMP '2024-03-01 07:30:00', 1, TIMESTAMP '2024-03-01 07:30:00');
