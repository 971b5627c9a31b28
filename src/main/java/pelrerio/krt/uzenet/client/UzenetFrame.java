/*
 * Empty subclass of KrtMenuModulFrame that declares no members of its own.
 */
package pelrerio.krt.uzenet.client;

import pelrerio.krt.menu.client.KrtMenuModulFrame;

public class UzenetFrame extends KrtMenuModulFrame
{
}
