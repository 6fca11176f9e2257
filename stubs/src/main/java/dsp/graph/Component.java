package dsp.graph;

import java.util.HashMap;
import java.util.Map;

import dsp.DspContext;

/**
 * Stand-in for the cosmic.dsp framework: a node of a DSP graph, with named attributes and output
 * ports. A graph calls init once, then execute once a sample.
 */
public abstract class Component {

	String type;
	String assignedName;
	Map<String, String> attributes = new HashMap<>();
	Map<String, OutputPort> outputPorts = new HashMap<>();

	public Component(String type, String assignedName) {
		this.type = type;
		this.assignedName = assignedName;
	}

	public abstract void init(DspContext ctx);

	public abstract void execute();

	public OutputPort defineOutputPort(String name) {
		OutputPort port = new OutputPort();
		outputPorts.put(name, port);
		return port;
	}

	public OutputPort getOutputPort(String name) {
		return outputPorts.get(name);
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}
}
