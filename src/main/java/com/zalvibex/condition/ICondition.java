package com.zalvibex.condition;

/**
 * 条件基类
 */
public interface ICondition {
}
