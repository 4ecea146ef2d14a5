/*
 * Defines the string codes, running from 1000 to 1040 with none skipped, that key the ASM message
 * bundles PrksMsg and PrksMsg_de. Both bundles implement this interface so that their tables can
 * use the codes unqualified. The codes are grouped by concern: instance existence and resource
 * actions, dependencies, start and stop modes, registry configuration, VIP checks, spfile, node
 * listing and ORACLE_HOME updates.
 */
package oracle.ops.mgmt.asm.resource;

public interface PrksMsgID {
	/**
	 * Interface fields are implicitly public, static and final, so facility is as public as the
	 * codes even though it lacks the modifier.
	 */
	final static String facility = "Prks";
	
	/**
	 * Values must stay unique, because a repeated value would make two names resolve to one bundle
	 * row. A new code needs a row in PrksMsg, which other locales fall back to; the numbering here
	 * does not follow the row order in the bundles.
	 */
	final public static String ASM_INSTANCE_EXISTS = "1000";
	final public static String ASM_INSTANCE_NOT_EXISTS = "1001";
	final public static String ASM_INSTANCE_PROFILE_FAILED = "1002";
	final public static String ASM_INSTANCE_REGISTER_FAILED = "1003";
	
	final public static String ASM_UNREGISTER_FAILED = "1004";
	final public static String ASM_INSTANCE_CREATE_FAILED = "1005";

	final public static String ASM_INSTANCE_RUNNING = "1006";
	final public static String ASM_INSTANCE_STILL_RUNNING = "1007";
	final public static String ASM_INSTANCE_NOT_RUNNING = "1008";
	final public static String ASM_INSTANCE_START_FAILED = "1009";
	final public static String ASM_INSTANCES_START_FAILED = "1010";
	final public static String ASM_INSTANCE_STAT_FAILED = "1011";
	final public static String ASM_INSTANCE_STOP_FAILED = "1012";
	final public static String ASM_INSTANCES_STOP_FAILED = "1013";
	
	final public static String ASM_INSTANCE_ENABLE_FAILED = "1014";
	final public static String ASM_INSTANCES_ENABLE_FAILED = "1015";
	final public static String ASM_INSTANCE_DISABLE_FAILED = "1016";
	final public static String ASM_INSTANCES_DISABLE_FAILED = "1017";
	
	final public static String ASM_CONFIG_FAILED = "1018";
	final public static String ASM_CREATE_DEP_FAILED_DUE_TO_NODE = "1019";
	final public static String ASM_CREATE_DEP_FAILED = "1020";
	final public static String ASM_REMOVE_DEP_FAILED = "1021";
	final public static String ASM_REMOVE_DEPS_FAILED = "1022";
	final public static String ASM_INSTANCE_REMOVE_FAILED = "1023";
	
	final public static String ASM_INSTANCE_START_INVALID_MODE = "1024";
	final public static String ASM_INSTANCE_STOP_INVALID_MODE = "1025";
	
	final public static String ASM_NODE_CONFIG_NOT_EXISTS = "1026";
	final public static String ASM_INSTANCE_CONFIG_NOT_EXISTS = "1027";
	final public static String ASM_INSTANCE_ON_NODE_NOT_EXISTS = "1028";
	final public static String ASM_INSTANCE_CONFIG_VERSION_MISMATCH = "1029";
	
	final public static String ASM_INSTANCE_ADD_CONFIG_FAILED = "1030";
	final public static String ASM_INSTANCE_GET_CONFIG_FAILED = "1031";
	final public static String ASM_INSTANCE_MODIFY_CONFIG_FAILED = "1032";
	final public static String ASM_INSTANCE_REMOVE_CONFIG_FAILED = "1033";
	final public static String ASM_INSTANCES_REMOVE_CONFIG_FAILED = "1034";
	final public static String ASM_INSTANCE_GET_OHOME_FAILED = "1035";
	
	final public static String ASM_INSTANCE_NODE_VIP_NOT_EXISTS = "1036";
	final public static String ASM_INSTANCE_NODE_VIP_CHECK_FAILED = "1037";
	
	final public static String ASM_INSTANCE_UPDATE_SPFILE_FAILED = "1038";
	
	final public static String GET_ASM_NODES_FAILED = "1039";
	final public static String ASM_INSTANCE_UPDATE_ORAHOME_FAILED = "1040";
}
