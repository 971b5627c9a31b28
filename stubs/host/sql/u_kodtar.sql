-- The server stand-in's (stubs/host) columns and seed rows for the code table screens of
-- pelrerio.ta2.kodtar (issue 7).

-- whether the letters of an office carry the fund's logo and the coat of arms (KAA05_12)
ALTER TABLE taj_kod_mepek ADD oep_logo_kell VARCHAR2(1) DEFAULT 'N';
ALTER TABLE taj_kod_mepek ADD cimer_kell VARCHAR2(1) DEFAULT 'N';
UPDATE taj_kod_mepek SET oep_logo_kell = 'I', cimer_kell = 'I' WHERE mepkod = '01';

-- 'B': the item is printed bold in the letter head (KAA05_12_1)
ALTER TABLE taj_kod_fejlec_adatok ADD font VARCHAR2(1);
UPDATE taj_kod_fejlec_adatok SET font = 'B' WHERE id = 1;
