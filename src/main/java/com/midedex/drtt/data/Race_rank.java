/*
 * Holds one race ranking entry: its rank, a numeric name and a run count.
 */
package com.midedex.drtt.data;

public class Race_rank {
	public int rank;
	public int name;
	public int runCount;
	
	public Race_rank(int rank,   int name, int runCount) {
		super();
		this.rank = rank;
		this.name = name;
		this.runCount = runCount;
	}
	
}
