package pelrerio.jdvt.gui;

/**
 * Jelolo interfesz a Jdv vezerlok szamara.
 */
public interface JdvControl {
}
