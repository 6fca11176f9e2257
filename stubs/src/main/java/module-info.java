/**
 * Stand-in for the cosmic.dsp framework: only what cosmic.dsp.data and its example call.
 */
module cosmic.dsp {
    exports dsp;
    exports dsp.graph;
    exports dsp.util;
}
