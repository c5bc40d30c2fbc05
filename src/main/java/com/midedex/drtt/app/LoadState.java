package com.midedex.drtt.app;

// 加载接口
public interface LoadState {
	// 加载前
	public void load();

	// 加载完成
	public void loadFinish();
}
