/*
 * Pairs a key object with a value-and-time object; both start null with the no-argument
 * constructor and are filled by setters.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;

public class EnergyStatisticData implements Serializable {
	private static final long serialVersionUID = 3148665788840024324L;
	protected EnergyStatisticDataID id;
	protected EnergyStatisticDataValue value;

	public EnergyStatisticData() {
	}

	public EnergyStatisticDataID getId() {
		return id;
	}

	public void setId(EnergyStatisticDataID id) {
		this.id = id;
	}

	public EnergyStatisticDataValue getValue() {
		return value;
	}

	public void setValue(EnergyStatisticDataValue value) {
		this.value = value;
	}

	
}
