/*
 * Declares, as an extension of JdvBf, the operations behind this package's data requests, plus
 * request name constants and one fixed text. Most operations are keyed by a JdvNumber atiId, while
 * the form and file operations take BigDecimal ids, and several pass this package's record types
 * in or out. Every method declares JdvBfException as its only checked failure, and the interface
 * itself fixes no call order.
 */
package pelrerio.ta2.kulsoadatszolg;

import pelrerio.jdvt.bf.JdvBf;
import pelrerio.jdvt.bf.JdvBfException;
import pelrerio.jdvt.util.JdvDate;
import pelrerio.jdvt.util.JdvNumber;
import pelrerio.ta2.ka.KaIktSzamModRec;

import java.math.BigDecimal;
import java.util.List;

public interface KulsoAdatszolgBf extends JdvBf {

	/**
	 * Interface fields are implicitly public, static and final. As String constants they are
	 * inlined into callers at compile time, so changing a value needs those callers recompiled.
	 */
	static final String IGENY_NEV_VEGREHAJTO = "Végrehajtó";
	static final String IGENY_NEV_ONKORMANYZAT = "Önkormányzat";
	static final String IGENY_NEV_EU_SZOLGALTATO = "Eü. szolgáltató";
	static final String IGENY_NEV_BEJELENTO = "Bejelentő";
	static final String IGENY_NEV_ERINTETT_1 = "Érintett 1";
	static final String IGENY_NEV_ERINTETT_2 = "Érintett 2";
	static final String IGENY_NEV_ERINTETT_3 = "Érintett 3";
	static final String IGENY_NEV_EGYEDI = "Egyedi igény";
	static final String JOVEDELEM_FIX_SZOVEG = "Jövedelemre vonatkozó adatokat az egészségbiztosítás nyilvántartása nem tartalmaz.";

	public JdvNumber getAdatIgenyId(String igenyTipus) throws JdvBfException;

	public KaAdatszolgaltatasok3Rec getKaAdatszolgaltatasok3Rec(JdvNumber atiId) throws JdvBfException;

	/**
	 * Takes a whole record and returns a JdvNumber; getKaAdatszolgaltatasok3Rec reads a record
	 * back by a JdvNumber atiId.
	 */
	public JdvNumber insertTajAtiAdatszolgaltatasok3(KaAdatszolgaltatasok3Rec rec) throws JdvBfException;

	public void lezarAdatszolgaltatas(JdvNumber atiId) throws JdvBfException;

	/**
	 * csakNyitottak is the screen's "only open relationships" choice; datumTol and datumIg bound
	 * the period the rows cover.
	 */
	public JdvNumber insertSzolgaltatottAdatok(JdvNumber atiId, JdvNumber adatIgenyId, List<Object[]> adatcsoportok, JdvDate datumTol, JdvDate datumIg, boolean csakNyitottak)
			throws JdvBfException;

	/**
	 * One record type serves as both the whereConditions filter and the returned row.
	 */
	public WtbKaIktatasok3Rec getWtbKaIktatasok3Rec(WtbKaIktatasok3Rec whereConditions) throws JdvBfException;

	public KaIktSzamModRec getNewAlszam(KaIktSzamModRec rec) throws JdvBfException;

	/**
	 * Végrehajtja az adatgyűjtést.
	 */
	public void runAdatGyujtes(JdvNumber atiId, String igenyNev, String taj, JdvNumber nyilvSzam, JdvDate datumTol, JdvDate datumIg) throws JdvBfException;

	public JdvNumber getUtolsoElemSorszama(JdvNumber atiId) throws JdvBfException;

	/**
	 * Keyed by a tajSzam string rather than an atiId, and returns a plain int.
	 */
	public int getSzemelyHibasTetelekSzama(String tajSzam) throws JdvBfException;

	/**
	 * elutasitottJogviszonyok carries pairs of numbers as arrays, so each array's layout must match
	 * what the implementation reads.
	 */
	public void updateMegkeresesMunkakTaj(JdvNumber atiId, JdvNumber elemSorszam, int jogviszonyokSzama, List<JdvNumber[]> elutasitottJogviszonyok, String kulsoAzonosito) throws JdvBfException;

	public void updateKulsoAzonosito(JdvNumber atiId, JdvNumber elemSorszam, String azonosito) throws JdvBfException;

	public void insertMegkeresesMunkakVedett(JdvNumber atiId, String tajSzam) throws JdvBfException;

	/**
	 * The name arrives in three parts, one vezeteknev and two utonev strings, the same split
	 * ElektronikusSzemelyiAdatokRec uses.
	 */
	public void insertMegkeresesMunkakTeves(JdvNumber atiId, String vezeteknev, String utonev1, String utonev2) throws JdvBfException;

	public String getSzemelyNev(String tajSzam) throws JdvBfException;

	public boolean elhalalazasVagyHolttaNyilvanitas(String tajSzam) throws JdvBfException;

	public String erintett123raNemKiadhatoErventelen(String igenyTipus) throws JdvBfException;

	/**
	 * Of the letezik checks, only this one is not scoped to an atiId; it uses a foszam and a
	 * JdvDate.
	 */
	public boolean letezikIktatoSzam(String foszam, JdvDate iktatasDatum) throws JdvBfException;

	public boolean letezikTaj(JdvNumber atiId, String taj) throws JdvBfException;

	public boolean letezikNyilvSzam(JdvNumber atiId, JdvNumber nyilvSzam) throws JdvBfException;

	public boolean letezikMindenKulsoAzonosito(JdvNumber atiId) throws JdvBfException;

	public void updateUtoljaraKiadottAlszam(JdvNumber atiId, String foszam) throws JdvBfException;

	/**
	 * Same parameters as runAdatGyujtes plus a trailing elemSorszam. datumTol and datumIg share
	 * one type, so swapping them still compiles.
	 */
	public void runAdatFrissites(JdvNumber atiId, String igenyNev, String taj, JdvNumber nyilvSzam, JdvDate datumTol, JdvDate datumIg, JdvNumber elemSorszam) throws JdvBfException;

	public void updateLeiras(JdvNumber atiId, String leiras) throws JdvBfException;

	public void deleteElemSorszam(JdvNumber atiId, JdvNumber elemSorszam) throws JdvBfException;

	public boolean kulsoAdatCsvbekell(JdvNumber atiId) throws JdvBfException;

	public boolean tobbJgvMiatt(JdvNumber atiId) throws JdvBfException;

	public ElektronikusSzemelyiAdatokRec ekaAdatKereses(JdvNumber atiId) throws JdvBfException;

	public void ekaUgyintezoElektronikusanValaszol(JdvNumber atiId) throws JdvBfException;

	/**
	 * Returns the stored file as raw bytes for the given answer id and form id.
	 */
	public byte[] fajlLetoltes(BigDecimal valaszId, BigDecimal nyomtatvanyId) throws JdvBfException;

	/**
	 * alkId and felhasznaloId are the application's and the user's ids, and tipus is the event
	 * type that gets logged.
	 */
	public void ekaNaploz(BigDecimal nyomtatvanyId, int alkId, int felhasznaloId, String tipus) throws JdvBfException;

	public ElektronikusSzemelyiAdatokRec getSzemelyadatok(BigDecimal nyomtatvanyId) throws JdvBfException;

	/**
	 * Like getSzemelyadatok, fajlLetoltes and ekaNaploz, keyed by a BigDecimal nyomtatvanyId
	 * rather than a JdvNumber.
	 */
	public ElektronikusBekuldoAdatokRec getBekuldoadatok(BigDecimal nyomtatvanyId) throws JdvBfException;
}
