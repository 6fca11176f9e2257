package dsp.graph;

/**
 * Stand-in for the cosmic.dsp framework: a component's output, holding its last value.
 */
public class OutputPort {

	float value;

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
