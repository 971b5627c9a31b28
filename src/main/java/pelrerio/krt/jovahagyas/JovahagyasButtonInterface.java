package pelrerio.krt.jovahagyas;

/*Ha használunk JovahagyasButtonPanel, azt tartalmazo helyen ezt az interface-t is
 *implementálni kell!
 */
public interface JovahagyasButtonInterface {

    /*A "Részletes adatok" nyomógomb lepodik es aktualis dokumentum reszleteseit irassuk ki
     *Eloforduló hibak:
     *Ha valamely okbol nincs kivalasztva egy sor sem
     *Ha tobb sor is ki lett választva (reszleteseket csak egynek tudjuk kiirni)
     */
    public void reszletesAdatok();

    /*A "Jóvahagy" nyomógomb lepodik es a kijelölt sorokat jóvahagyásra bejelölöm, szöveget közölünk
     *Eloforduló hibak:
     *Ha valamely okbol nincs kivalasztva egy sor sem
     */
    public void jovahagy();

    /*A "Elutasít" nyomógomb lepodik es a kijelölt sorokat elutasításra bejelölöm, szöveget közölünk
     *Eloforduló hibak:
     *Ha valamely okbol nincs kivalasztva egy sor sem
     */
    public void elutasit();

    /*A "Minden sor" nyomógomb lepodik es a meglevő összes sort bejelöli a felji jelölőnégyzetekbe
     */
    public void mindenSor();

    /*A "Rögzít" nyomógomb lepodik es az aktualis ablak tartalmat a megfelelő objektumokon keresztul rögzítjük
     */
    public void rogzit();
}
