// Stand-in for the RenderScript support library and its device runtime (no registry serves it).
package android.support.v8.renderscript;

/**
 * A script's globals and kernels. No kernel code exists here: globals are only read by kernels,
 * so setting them keeps nothing, and a launch computes nothing and returns.
 */
public class Script {
	public static final class FieldID {
	}

	public static final class KernelID {
	}

	public static final class LaunchOptions {
	}

	/** The base of the generated struct wrappers: their element and allocation. */
	public static class FieldBase {
		protected Element mElement;
		protected Allocation mAllocation;

		protected FieldBase() {
		}

		protected void init(RenderScript rs, int dimx) {
			init(rs, dimx, Allocation.USAGE_SCRIPT);
		}

		protected void init(RenderScript rs, int dimx, int usages) {
			mAllocation = Allocation.createSized(rs, mElement, dimx, usages);
		}

		public Type getType() {
			return mAllocation.getType();
		}

		public Allocation getAllocation() {
			return mAllocation;
		}
	}

	protected Script() {
	}

	protected FieldID createFieldID(int slot, Element e) {
		return new FieldID();
	}

	protected KernelID createKernelID(int slot, int sig, Element ein, Element eout) {
		return new KernelID();
	}

	public void setVar(int index, int v) {
	}

	public void setVar(int index, float v) {
	}

	public void setVar(int index, Allocation o) {
	}

	public void bindAllocation(Allocation va, int slot) {
	}

	protected void forEach(int slot, Allocation ain, Allocation aout, FieldPacker v, LaunchOptions sc) {
	}
}
