// Stand-in for the billing service's exit-dialog callback (cn.egame.terminal.paysdk), not served by any registry.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
