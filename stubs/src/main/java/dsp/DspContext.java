package dsp;

/**
 * Stand-in for the cosmic.dsp framework: the context that Component.init is handed.
 */
public class DspContext {
}
