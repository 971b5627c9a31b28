-- The server stand-in's (stubs/host) H2 rows for the TAJ numbers, persons and cards part (stubhost.tajszam):
-- what a filing number not in the register allows (SzmIktatasokBf.getTajIktat, TAJ100: 0 asks the user).
INSERT INTO KRT_PARAMETEREK (ID, PARAMETER_NEV, PARAMETER_ERTEK, KARBANTARTHATO_BOO, LEIRAS, LETREHOZO, LETREHOZAS_IDO, MODOSITO, MODOSITAS_IDO) VALUES (108000, 'TAJ_IKTAT', '0', 'I', 'Nem létező iktatószám: 0 - kérdés után folytatható, 1 - tiltva, 2 - csak pótlásnál folytatható', 1, TIMESTAMP '2024-01-02 08:00:00', 1, TIMESTAMP '2024-01-02 08:00:00');
