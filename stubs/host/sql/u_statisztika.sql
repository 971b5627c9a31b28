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
