package syvara.ic2.chargepads.ic2api;

/** Text for IC2's debug tool. */
public interface IDebuggable {
	public boolean isDebuggable();

	public String getDebugText();
}
