-- The server stand-in's (stubs/host) H2 tables and seed rows for the pelrerio.ta2 packages: schemas and the database-side functions (PL/SQL packages ftools, taj_kod, taj_taj, taj_krt, bszj_tools, bszj_fogl, kifiz_hely) and the Oracle built-ins H2 lacks (TO_NUMBER, UTL_RAW, DBMS_LOB) that the client SQL calls, as H2 Java source aliases.

-- ta2_at: the application's own schema, ta2_arch: the archive schema (see ta2_zz_semak.sql)
CREATE SCHEMA IF NOT EXISTS TA2_AT;

CREATE SCHEMA IF NOT EXISTS TA2_ARCH;

CREATE SCHEMA IF NOT EXISTS FTOOLS;

CREATE SCHEMA IF NOT EXISTS TAJ_KOD;

CREATE SCHEMA IF NOT EXISTS TAJ_TAJ;

CREATE SCHEMA IF NOT EXISTS TAJ_KRT;

CREATE SCHEMA IF NOT EXISTS BSZJ_TOOLS;

CREATE SCHEMA IF NOT EXISTS BSZJ_FOGL;

CREATE SCHEMA IF NOT EXISTS UTL_RAW;

CREATE SCHEMA IF NOT EXISTS DBMS_LOB;

-- TO_NUMBER(x): H2 2.2 has no TO_NUMBER
CREATE ALIAS IF NOT EXISTS TO_NUMBER AS $$
java.math.BigDecimal toNumber(String s) {
    if (s == null || s.trim().isEmpty()) { return null; }
    return new java.math.BigDecimal(s.trim()); }
$$;

-- UTL_RAW / DBMS_LOB: the parts the client uses to read tags out of BLOB messages
CREATE ALIAS IF NOT EXISTS UTL_RAW.CAST_TO_RAW AS $$
byte[] castToRaw(String s) {
    return s == null ? null : s.getBytes(java.nio.charset.StandardCharsets.UTF_8); }
$$;

CREATE ALIAS IF NOT EXISTS UTL_RAW.CAST_TO_VARCHAR2 AS $$
String castToVarchar2(byte[] b) {
    return b == null ? null : new String(b, java.nio.charset.StandardCharsets.UTF_8); }
$$;

CREATE ALIAS IF NOT EXISTS DBMS_LOB.INSTR AS $$
Integer instr(byte[] lob, byte[] minta) {
    if (lob == null || minta == null) { return null; }
    for (int i = 0; i + minta.length <= lob.length; i++) {
        int j = 0; while (j < minta.length && lob[i + j] == minta[j]) { j++; }
        if (j == minta.length) { return i + 1; }
    }
    return 0; }
$$;

CREATE ALIAS IF NOT EXISTS DBMS_LOB.SUBSTR AS $$
byte[] substr(byte[] lob, Integer hossz, Integer kezdet) {
    if (lob == null || hossz == null || kezdet == null || hossz < 1 || kezdet < 1 || kezdet > lob.length) { return null; }
    return java.util.Arrays.copyOfRange(lob, kezdet - 1, Math.min(lob.length, kezdet - 1 + hossz)); }
$$;

-- FTOOLS.ORMAXDATE(d): an open end date (null) as the largest date
CREATE ALIAS IF NOT EXISTS FTOOLS.ORMAXDATE AS $$
java.sql.Timestamp ormaxdate(java.sql.Timestamp d) {
    return d != null ? d : java.sql.Timestamp.valueOf("9999-12-31 00:00:00"); }
$$;

-- FTOOLS.DATERT(kezd, vege): 'I' when today falls into [kezd, vege] (vege null: open), else 'N'
CREATE ALIAS IF NOT EXISTS FTOOLS.DATERT AS $$
String datert(java.sql.Timestamp kezd, java.sql.Timestamp vege) {
    java.time.LocalDate ma = java.time.LocalDate.now(); if (kezd != null && kezd.toLocalDateTime().toLocalDate().isAfter(ma)) { return "N"; }
    if (vege != null && vege.toLocalDateTime().toLocalDate().isBefore(ma)) { return "N"; }
    return "I"; }
$$;

-- TAJ_KOD.*_DK(id): the name behind a code table id
CREATE ALIAS IF NOT EXISTS TAJ_KOD.UTONEV_DK AS $$
String utonevDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_utonevek WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.VEZETEKNEV_DK AS $$
String vezeteknevDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_vezetek_nevek WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.ETELEPULES_DK AS $$
String etelepulesDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_eredendo_telepulesek WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.JTELEPULES_DK AS $$
String jtelepulesDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_jelen_telepulesek WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.KOZTER_DK AS $$
String kozterDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_kozteruletek WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.KOZTER_JELL_DK AS $$
String kozterJellDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_kozterulet_jellegek WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.ORSZAG_DK AS $$
String orszagDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_orszagok WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS TAJ_KOD.EORSZAG_DK AS $$
String eorszagDk(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT nev FROM taj_kod_orszag_eredetik WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

-- TAJ_KRT.FELHASZNALO(id): a user's full name
CREATE ALIAS IF NOT EXISTS TAJ_KRT.FELHASZNALO AS $$
String felhasznalo(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT vezetek_neve || ' ' || uto_neve FROM krt_felhasznalok WHERE id = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

-- TAJ_TAJ.NEVGYAR(taj [, 'SAJAT' | 'SZULETESI' | 'ANYJA']): a person's name (default: the name in use)
CREATE ALIAS IF NOT EXISTS TAJ_TAJ.NEVGYAR AS $$
String nevgyar(java.sql.Connection c, String... a) throws java.sql.SQLException {
    if (a.length == 0 || a[0] == null) { return null; }
    String tipus = a.length > 1 && a[1] != null ? a[1].toUpperCase() : "SAJAT"
    , sql = "ANYJA".equals(tipus)
        ? "SELECT TRIM(TAJ_KOD.VEZETEKNEV_DK(vzn_id_anyja) || ' ' || TAJ_KOD.UTONEV_DK(uto_id_anyja1) || ' ' || TAJ_KOD.UTONEV_DK(uto_id_anyja2)) FROM taj_szm_szemelyek WHERE taj = ?"
        : "SZULETESI".equals(tipus)
        ? "SELECT TRIM(TAJ_KOD.VEZETEKNEV_DK(vzn_id_sajat) || ' ' || TAJ_KOD.UTONEV_DK(uto_id_sajat1) || ' ' || TAJ_KOD.UTONEV_DK(uto_id_sajat2)) FROM taj_szm_szemelyek WHERE taj = ?"
        : "SELECT TRIM(viselt_vezeteknev || ' ' || viselt_utonev1 || ' ' || viselt_utonev2) FROM taj_szm_szemelyek WHERE taj = ?"; try (java.sql.PreparedStatement p = c.prepareStatement(sql)) {
        p.setString(1, a[0]); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

-- TAJ_TAJ.CIMGYAR(taj, 'LAKO' | 'TART'): a person's home / stay address in one line, null when there is none
CREATE ALIAS IF NOT EXISTS TAJ_TAJ.CIMGYAR AS $$
String cimgyar(java.sql.Connection c, String taj, String tipus) throws java.sql.SQLException {
    if (taj == null) { return null; }
    String e = "TART".equalsIgnoreCase(tipus) ? "tart" : "lako"
    , sql = "SELECT CASE WHEN " + e + "_iranyitoszam IS NULL AND jtp_id_" + e + " IS NULL THEN NULL ELSE TRIM(" + e + "_iranyitoszam || ' ' || TAJ_KOD.JTELEPULES_DK(jtp_id_" + e + ") || ', ' || TAJ_KOD.KOZTER_DK(kzt_id_" + e + ") || ' ' || TAJ_KOD.KOZTER_JELL_DK(ktj_id_" + e + ") || ' ' || " + e + "_hazszam) END FROM taj_szm_szemelyek WHERE taj = ?"; try (java.sql.PreparedStatement p = c.prepareStatement(sql)) {
        p.setString(1, taj); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

-- BSZJ_TOOLS: code names, the registry number format and date conversion of the BSZJ part
CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.DECODE_KODTAR AS $$
String decodeKodtar(java.sql.Connection c, String... a) throws java.sql.SQLException {
    if (a.length < 2 || a[0] == null || a[1] == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT megnevezes FROM krt_kodtarak WHERE kcs_kodcsoport = ? AND kod = ? ORDER BY erv_kezd_datum DESC")) {
        p.setString(1, a[0]); p.setString(2, a[1].trim()); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.DECODE_KODKATEGORIA AS $$
String decodeKodkategoria(java.sql.Connection c, String kcs, String kod) throws java.sql.SQLException {
    if (kcs == null || kod == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT egyeb FROM krt_kodtarak WHERE kcs_kodcsoport = ? AND kod = ? ORDER BY erv_kezd_datum DESC")) {
        p.setString(1, kcs); p.setString(2, kod.trim()); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.IKTATOSZAM AS $$
String iktatoszam(String foszam, String jelentesTipus, String alszam, String datum) {
    if (foszam == null) { return null; }
    String f = foszam.matches("[0-9]{1,6}") ? String.format("%07d", Long.parseLong(foszam)) : foszam
    , al = alszam == null ? "00000" : alszam.matches("[0-9]{1,4}") ? String.format("%05d", Long.parseLong(alszam)) : alszam
    , d = datum == null ? "" : datum.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}.*") ? datum.substring(0, 10).replace('-', '.') : datum; return f + "-" + (jelentesTipus == null ? "" : jelentesTipus) + "-" + al + "/" + d; }
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.DATUM AS $$
java.sql.Timestamp datum(String s) {
    if (s == null) { return null; }
    String d = s.replaceAll("[^0-9]", ""); if (d.length() < 8) { return null; }
    try { return java.sql.Timestamp.valueOf(java.time.LocalDate.parse(d.substring(0, 8), java.time.format.DateTimeFormatter.BASIC_ISO_DATE).atStartOfDay()); }
    catch (java.time.format.DateTimeParseException e) { return null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.JOGCIM_NEV AS $$
String jogcimNev(java.sql.Connection c, String kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT jogcim FROM taj_bsj_jogcimek WHERE jogcimkod = ?")) {
        p.setString(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.FEOR_NEV AS $$
String feorNev(java.sql.Connection c, String kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT feor_megnevezes FROM taj_bsj_feor_szamok WHERE feor_szam = ? ORDER BY erv_kezd_datum DESC")) {
        p.setString(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.MPENZ_NEV AS $$
String mpenzNev(java.sql.Connection c, String kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT penztarnev FROM taj_bsj_nyugdijpenztarak WHERE penztarkod = ?")) {
        p.setString(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.TAJ_NEV0 AS $$
String tajNev0(java.sql.Connection c, String kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT TRIM(viselt_vezeteknev || ' ' || viselt_utonev1 || ' ' || viselt_utonev2) FROM taj_szm_szemelyek WHERE taj = ?")) {
        p.setString(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.FGL_NEV AS $$
String fglNev(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT megnevezes FROM foglalk_foglalkoztatok_view WHERE nyilv_szam = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

CREATE ALIAS IF NOT EXISTS BSZJ_TOOLS.FGL_CIM AS $$
String fglCim(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT TRIM(ir_szam || ' ' || helyseg || ', ' || kozterulet || ' ' || hazszam) FROM foglalk_foglalkoztatok_view WHERE nyilv_szam = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

-- BSZJ_FOGL.FOGL_NYILVSZAM_ADOSZAM(nyilvantartasi szam): the employer's tax number
CREATE ALIAS IF NOT EXISTS BSZJ_FOGL.FOGL_NYILVSZAM_ADOSZAM AS $$
String foglNyilvszamAdoszam(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT REPLACE(ado_szam, '-', '') FROM foglalk_foglalkoztatok_view WHERE nyilv_szam = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;

-- KIFIZ_HELY(nyilvantartasi szam): the employer's paying-office mark
CREATE ALIAS IF NOT EXISTS KIFIZ_HELY AS $$
String kifizHely(java.sql.Connection c, java.math.BigDecimal kulcs) throws java.sql.SQLException {
    if (kulcs == null) { return null; }
    try (java.sql.PreparedStatement p = c.prepareStatement("SELECT kifizetohely FROM foglalk_foglalkoztatok_view WHERE nyilv_szam = ?")) {
        p.setBigDecimal(1, kulcs); java.sql.ResultSet r = p.executeQuery(); return r.next() ? r.getString(1) : null; }
}
$$;
