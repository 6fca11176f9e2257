/**
 * Data module: depends on cosmic.dsp and exports both packages.
 */
module cosmic.dsp.data {
    requires cosmic.dsp;
    exports com.obmevex.data;
    exports com.obmevex.data.comp;
}
