// Server stand-in (stubs/host), tests: BSZJ_31_B, the search of faulty reports not yet notified, its
// list BSZJ_32_A and the notice of the selected report's employer (its error-list date); under Xvfb.
package stubhost.bszj1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import javax.swing.JComboBox;

import org.junit.Test;

import pelrerio.jdvt.query.client.JdvQueryTableModel;
import pelrerio.ta2.bszj0201.client.BSZJ_31_B;
import pelrerio.ta2.bszj0202.client.BSZJ_32_A;

public class HibaErtesitesTest extends KepernyoTeszt
{
	@Test
	public void ertesitettBejelentesKikerulAzErtesitetlenekbol() throws Exception
	{
		final BSZJ_31_B f = Kepernyo.nyit(BSZJ_31_B.class);
		// The combo is a Swing component, so its selection is changed on the event thread and
		// finished before the search is pressed.
		final JComboBox allapot = (JComboBox) Kepernyo.mezo(f, "allapotCombo");
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				allapot.setSelectedItem("értesítetlen");
			}
		});
		Kepernyo.nyom(f, "buttonRogzit");
		BSZJ_32_A lista = Kepernyo.ablak(BSZJ_32_A.class);
		assertNotNull("BSZJ_32_A nem nyílt meg: " + Kepernyo.uzenetek, lista);
		int db = Kepernyo.sorok(lista, "model");
		assertTrue(Kepernyo.uzenetek.toString(), db > 0);
		JdvQueryTableModel model = (JdvQueryTableModel) Kepernyo.mezo(lista, "model");
		// Keeps the id of the first row, so that row can be followed after the notice is sent.
		Object id = model.getValueAt(0, "id");
		Kepernyo.nyom(lista, "buttonErtesit");
		// Polls up to 100 times at 100 ms, about ten seconds, for that row to leave the list
		// model. The loop stops as soon as the row is gone.
		for (int i = 0; i < 100 && vanSor(model, id); i++)
		{
			Thread.sleep(100);
		}
		assertFalse("értesítve is értesítetlen: " + Kepernyo.uzenetek, vanSor(model, id));
		// "Keres" gives the search back, its "Kilép" the menu
		Kepernyo.nyom(lista, "buttonVissza");
		// Waits up to five seconds for the list to close, then checks that the search screen is
		// showing again.
		for (int i = 0; i < 50 && lista.isShowing(); i++)
		{
			Thread.sleep(100);
		}
		assertFalse(lista.isShowing());
		assertTrue(f.isShowing());
		Kepernyo.nyom(f, "buttonKilep");
		for (int i = 0; i < 50 && f.isShowing(); i++)
		{
			Thread.sleep(100);
		}
		assertFalse(f.isShowing());
	}

	/**
	 * A linear search by id through the model's rows, returning false on an empty model. The id
	 * must not be null, since equals is called on it.
	 */
	private static boolean vanSor(JdvQueryTableModel model, Object id)
	{
		for (int i = 0; i < model.getRowCount(); i++)
		{
			if (id.equals(model.getValueAt(i, "id")))
			{
				return true;
			}
		}
		return false;
	}
}
