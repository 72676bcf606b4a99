/*
 * Evaluates one event-trigger condition: isConditionFullfiled fetches an event parameter by key,
 * checkCondition picks a checker by the value type name, and the checker applies the operator to
 * the parameter and the condition's constant. Only STRING_ONE, NUMBER_ONE, BOOL and DATE_ONE are
 * evaluated; any other type, an UNKNOWN operator or an exception inside a checker gives false.
 */
package com.ixlera.sdk.injector.inapp.expressions;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.Value;

import java.util.Arrays;

import org.joda.time.DateTime;

public class ExpressionLogicHelper {

    /**
     * Case-insensitive test: the parameter and the constant's string form are both lowercased
     * first, so "Hello" EQUAL "hello" is true.
     */
    private static boolean checkStringCondition(String condDet, String operatorString, String valueType, Value value) {
        if (valueType.equals(ValueType.STRING_ONE.name())) {
            StringLogic logic = StringLogic.getByType(operatorString);
            try {

                String conditionParam = condDet.toLowerCase();
                // A null constant throws here and the catch turns that into false.
                String conditionVal = value.getConstant().toString().toLowerCase();
                switch (logic) {
                    case EQUAL:
                        return conditionParam.equals(conditionVal);
                    case NOT_EQUAL:
                        return !conditionParam.equals(conditionVal);
                    case CONTAIN:
                        return conditionParam.contains(conditionVal);
                    case NOT_CONTAIN:
                        return !conditionParam.contains(conditionVal);
                    case IN:
                        if (value.getConstant() instanceof String) {
                            // The constant is read as a comma-separated list whose entries are
                            // compared exactly, without trimming: constant "Red,Blue" with
                            // parameter "BLUE" gives [red, blue], which contains "blue", so the
                            // result is true.
                            return Arrays.asList(((String) value.getConstant()).toLowerCase().split(",")).contains(conditionParam);
                        }
                        // A non-string constant makes IN false, and makes NOT_IN below false as
                        // well rather than true.
                        return false;
                    case NOT_IN:
                        if (value.getConstant() instanceof String) {
                            return !Arrays.asList(((String) value.getConstant()).toLowerCase().split(",")).contains(conditionParam);
                        }
                        return false;
                    case REGEXP:
                        // The pattern is the raw constant, not lowercased, and must match the
                        // whole lowercased parameter, so "a.*" matches "Apple" while "A.*" does
                        // not; a non-string constant fails the cast and yields false.
                        return conditionParam.matches((String) value.getConstant());
                    case ENDS_WITH:
                        return conditionParam.endsWith(conditionVal);
                    case STARTS_WITH:
                        return conditionParam.startsWith(conditionVal);
                }

            } catch (Exception ignored) { }
        }

        return false;
    }

    /**
     * Compares the parameter and the constant as doubles, so Integer 3 and Double 3.0 are EQUAL.
     */
    private static boolean checkNumberConditions(Object conditionDetails, String operatorString, String valueType, Value value) {
        if (valueType.equals(ValueType.NUMBER_ONE.name())) {
            NumberLogic logic = NumberLogic.getByType(operatorString);
            try {

                double conditionParam = ExpressionLogicHelper.asDouble(conditionDetails);
                // asDouble gives null for a non-number constant, and unboxing that null throws,
                // which the catch turns into false.
                double conditionVal = ExpressionLogicHelper.asDouble(value.getConstant());
                switch (logic) {
                    case NOT_EQUAL:
                        return conditionParam != conditionVal;
                    case EQUAL:
                        return conditionParam == conditionVal;
                    case LESS:
                        return conditionParam < conditionVal;
                    case MORE:
                        return conditionParam > conditionVal;
                    case LESS_OR_EQUAL:
                        return conditionParam <= conditionVal;
                    case MORE_OR_EQUAL:
                        return conditionParam >= conditionVal;
                }

            } catch (Exception ignored) {

            }
        }
        return false;
    }

    /**
     * Widens any Number to double, so Long 5 becomes 5.0; anything else, null included, gives
     * null.
     */
    private static Double asDouble(Object conditionVal) {
        if (conditionVal instanceof Number) {
            return ((Number) conditionVal).doubleValue();
        } else {
            return null;
        }
    }

    /**
     * The constant is not used: EXISTS and DOES_NOT_EXIST test the parameter for null, while
     * IS_TRUE and IS_FALSE need a real Boolean, so the string "true" gives false for both.
     */
    private static boolean checkBooleanConditions(Object conditionDetails, String operatorString, String valueType, Value value) {
        if (valueType.equals(ValueType.BOOL.name())) {
            BoolLogic logic = BoolLogic.getByType(operatorString);
            try {
                switch (logic) {
                    case EXISTS:
                        return !(conditionDetails == null);
                    case IS_TRUE:
                        if (conditionDetails instanceof Boolean) {
                            return (boolean)conditionDetails;
                        } else {
                            return false;
                        }
                    case IS_FALSE:
                        if (conditionDetails instanceof Boolean) {
                            return !(boolean)conditionDetails;
                        } else {
                            return false;
                        }
                    case DOES_NOT_EXIST:
                        return conditionDetails == null;
                }

            } catch (Exception ignored) { }
        }

        return false;
    }

    /**
     * Unlike the other checkers this does not recheck the value type; checkCondition calls it only
     * for DATE_ONE.
     */
    private static boolean checkDateConditions(Object conditionDetails, String operatorString, String valueType, Value value) {
        try {
            DateLogic logic = DateLogic.getByType(operatorString);
            if (!(conditionDetails instanceof Long) && !(conditionDetails instanceof String)) { // unsupported type
                return false;
            }
            // Joda reads a Long as epoch milliseconds and a String as an ISO 8601 date-time, and
            // an unparsable value throws into the catch; with Long values, parameter 2000 MORE
            // constant 1000 is true, and equal instants satisfy neither MORE nor LESS.
            DateTime param = new DateTime(conditionDetails);
            DateTime date = new DateTime(value.getConstant());

            switch (logic) {
                case MORE:
                    return param.isAfter(date);
                case LESS:
                    return param.isBefore(date);
            }

        } catch (Exception exception) {
            return false;
        }
        return false;
    }

    /**
     * A STRING_ONE parameter that is not a String falls through to the final false, and NUMBER_ONE
     * needs a Number parameter before its checker runs.
     */
    private static boolean checkCondition(Object conditionDetails, String operatorString, String valueType, Value value) {
        if (valueType.equals(ValueType.STRING_ONE.name())) {
            if (conditionDetails instanceof String) {
                return ExpressionLogicHelper.checkStringCondition((String) conditionDetails, operatorString, valueType, value);
            }
        } else if (valueType.equals(ValueType.BOOL.name())) {
            return ExpressionLogicHelper.checkBooleanConditions(conditionDetails, operatorString, valueType, value);
        } else if (valueType.equals(ValueType.NUMBER_ONE.name())) {
            if (conditionDetails instanceof Number) {
                return ExpressionLogicHelper.checkNumberConditions(conditionDetails, operatorString, valueType, value);
            }
            return false;
        } else if (valueType.equals(ValueType.DATE_ONE.name())) {
            return ExpressionLogicHelper.checkDateConditions(conditionDetails, operatorString, valueType, value);
        }
        return false;
    }

    /**
     * A missing key is evaluated like a key mapped to null, so it satisfies DOES_NOT_EXIST.
     */
    public static boolean isConditionFullfiled(Event event, String putpath, String operatorString, String valueType, Value value) {
        // Apart from DOES_NOT_EXIST, such a null parameter gives false: the string and number
        // paths need a non-null parameter of their type and the date path needs a Long or String.
        if (!event.getParams().containsKey(putpath)) {
            return ExpressionLogicHelper.checkCondition(null, operatorString, valueType, value);
        }
        Object conditionDetails = event.getParams().get(putpath);
        return ExpressionLogicHelper.checkCondition(conditionDetails, operatorString, valueType, value);
    }
}
