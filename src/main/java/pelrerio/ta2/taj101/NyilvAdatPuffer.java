/*
 * Serializable buffer of one person's registration data with public fields only: document,
 * validity, death and synchronisation details, plus the text, selection and visibility state of
 * two radio buttons and one button. Fields keep Java defaults, so mustRefreshFromHere starts false
 * and object fields start null.
 */
package pelrerio.ta2.taj101;

import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;

import java.io.Serializable;

/**
 * Egy személy nyilvántartási adatainak puffere.
 */
public class NyilvAdatPuffer implements Serializable {
    public boolean mustRefreshFromHere = false;

    public String dokTip, dokAzonosito, jogcim, adatforras;

    public JdvNumber bmKapcsKod;

    public JdvDate utolsoSzinkDatum;

    public Boolean szinkronizalni;

    public String erv1RadioText, erv2RadioText;

    public boolean erv1RadioSelected, erv2RadioSelected, elutasitasOkaButtonVisible;

    public String ervStatuszText, ervtelenOk, ervbenTaj, ervValtDokTip, ervvaltDokAzonosito, halalOrszagNev,
            halalHely;

    public JdvNumber halalOrszag, letrehozo, modosito, mepId;

    public JdvDate ervKezd, ervtelenDatum;

    public int eredetiErvStatusz;

    public short hivasHelye;

    public JdvDate hatIgLejarat;

    public String oepKK;

}
