/*
 * Empty class with no fields or methods, and it does not implement ICondition.
 */
package com.zalvibex.condition;

public class CannonLevelCondition {
}
