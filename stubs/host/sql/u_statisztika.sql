-- The server stand-in's (stubs/host) H2 tables and seed rows for the statistics and reports
-- (pelrerio.ta2.statisztika, pelrerio.ta2.jasper).

-- the reports the stand-in's CreateJasper made (szamlal counts them by file identifier)
CREATE TABLE taj_jasper_naplo (
    id             NUMBER(10),
    nev            VARCHAR2(100),
    fileazonosito  VARCHAR2(200),
    fajl           VARCHAR2(400),
    pdf_boo        VARCHAR2(1),
    letrehozo      NUMBER(10),
    letrehozas_ido TIMESTAMP,
    CONSTRAINT TAJ_JASPER_NAPLO_PK PRIMARY KEY (id)
);
CREATE SEQUENCE taj_jasper_naplo_seq START WITH 1000;

-- URF06: the path of the last PSZÁF file and, in modositas_ido, its time
INSERT INTO KRT_PARAMETEREK (ID, PARAMETER_NEV, PARAMETER_ERTEK, KARBANTARTHATO_BOO, LEIRAS, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (111000, 'URF06_PSZAF_FAJL', NULL, 'N', 'Az utolsó PSZÁF fájl (URF06)', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');

-- URF04_1_23 filters the person events (taj_ati_szemely_esemeny.tipus, two-digit codes: 01 new,
-- 02 modification, as the lists of ta2.tlistak count them) by the code of its 'MÓDOSÍTÁS TÍPUSA'
-- choice, so the choice's codes are the events' two-digit ones.
UPDATE KRT_KODTARAK SET KOD = '0' || KOD WHERE KCS_KODCSOPORT = 'MÓDOSÍTÁS TÍPUSA' AND LENGTH(KOD) = 1;

-- URF04_5 lists the statistics' printed files archived in the list ('LI') folder (PrintFile.archivOutputFile)
INSERT INTO taj_fjl_konyvtarak (id, konyvtar, konyvtar_tipus, struktura_tipus, adatforras, mep_megyekod, knt_id, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (111500, 'archiv/lista', 'O', 'LI', '3', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (111500, NULL, TIMESTAMP '2024-03-05 10:00:00', TIMESTAMP '2024-03-05 10:00:05', 'SIKERES FUTÁS', 1, TIMESTAMP '2024-03-05 10:00:00', 1, TIMESTAMP '2024-03-05 10:00:05');
INSERT INTO taj_fjl_futas_naplok (id, parameter, futas_kezdete_ido, futas_vege_ido, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (111501, NULL, TIMESTAMP '2024-04-10 14:30:00', TIMESTAMP '2024-04-10 14:30:03', 'SIKERES FUTÁS', 1, TIMESTAMP '2024-04-10 14:30:00', 1, TIMESTAMP '2024-04-10 14:30:03');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, hivatkozott_azonosito, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (111500, 'URF04_1_11___20240305_100000.txt', 512, TIMESTAMP '2024-03-05 10:00:00', 111500, 111500, NULL, TIMESTAMP '2024-03-05 10:00:02', NULL, NULL, 0, 0, 0, 'O', 'Nyilvántartott személyek, érvényes TAJ', 1, TIMESTAMP '2024-03-05 10:00:00', 1, TIMESTAMP '2024-03-05 10:00:02');
INSERT INTO taj_fjl_fajlok (id, azonosito, meret, eloallitas_ido, ftn_id, knt_id, hivatkozott_azonosito, erkezes_ido, kuldes_ido, feldolgozas_kezdete_ido, tetelszam, jo_tetelszam, hibas_tetelszam, allapot, megjegyzes, letrehozo, letrehozas_ido, modosito, modositas_ido) VALUES (111501, 'URF04_2_31___20240410_143000.txt', 640, TIMESTAMP '2024-04-10 14:30:00', 111501, 111500, NULL, TIMESTAMP '2024-04-10 14:30:02', NULL, NULL, 0, 0, 0, 'O', 'Bejelentett személyek 2024.01.01 - 2024.03.31', 1, TIMESTAMP '2024-04-10 14:30:00', 1, TIMESTAMP '2024-04-10 14:30:02');

-- the two period statistics written for URF04_1 (menu modules as the others of the folder)
INSERT INTO KRT_MENUK (ID, MENU, SZULO_MENU, MEGNEVEZES, GOMB_MEGN, SORSZAM, KEP, MODUL_NEV, PARAMETER, JOVAHAGYAS_TABLA, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (6100, 'pelrerio.ta2.statisztika.client.URF04_1_21', 'pelrerio.ta2.statisztika.client', 'Új belépők száma adott időszakban a TAJ nyilvántartásban', 'URF04_1_21 - Új belépők száma adott időszakban a TAJ nyilvántartásban', 29, NULL, 'pelrerio.ta2.statisztika.client.URF04_1_21', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
INSERT INTO KRT_MENUK (ID, MENU, SZULO_MENU, MEGNEVEZES, GOMB_MEGN, SORSZAM, KEP, MODUL_NEV, PARAMETER, JOVAHAGYAS_TABLA, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (6101, 'pelrerio.ta2.statisztika.client.URF04_1_27', 'pelrerio.ta2.statisztika.client', 'Külső adatszolgáltatások száma a TAJ nyilvántartásból', 'URF04_1_27 - Külső adatszolgáltatások száma a TAJ nyilvántartásból', 30, NULL, 'pelrerio.ta2.statisztika.client.URF04_1_27', NULL, NULL, 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
