/*
 * Base for core components: each has a fixed lifecycle scope, SCOPE_CORE by default, and must
 * implement destroy.
 */
package drug.vokrug.system.component;

public abstract class CoreComponent {
	public final static int SCOPE_CORE = 0x00;
	public final static int SCOPE_IMMORTAL = 0x01;

	/**
	 * Component life cycle scope
	 */
	public final int scope;

	protected CoreComponent() {
		this(SCOPE_CORE);
	}

	protected CoreComponent(int scope) {
		this.scope = scope;
	}

	public abstract void destroy();
}
