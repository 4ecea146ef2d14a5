/*
 * Default English message templates for the ASM error codes in PrksMsgID, served as a
 * ListResourceBundle, so a lookup by code string returns a template. Implementing PrksMsgID lets
 * the table name the codes without qualification. Numbered placeholders in braces are filled by
 * position, so the arguments must come in the order each template expects. Because this bundle has
 * no locale suffix, ResourceBundle falls back to it for locales without their own bundle and for
 * codes that a locale bundle lacks.
 */
package oracle.ops.mgmt.asm.resource;

import java.util.ListResourceBundle;

public class PrksMsg extends ListResourceBundle implements PrksMsgID {
	/**
	 * Each row pairs a code with its template, and lookup goes by code, so row order need not
	 * follow PrksMsgID; each of the 41 codes appears exactly once. Failure templates end in a
	 * bracketed cause placeholder. Argument order varies: the dependency messages take the
	 * database instance first, and ASM_CREATE_DEP_FAILED_DUE_TO_NODE takes four values (database
	 * instance, its node, ASM instance, its node). The spfile and ORACLE_HOME updates put the file
	 * or path in {0} ahead of instance, node and cause, and the invalid-mode, node and VIP
	 * messages take only one or two values.
	 */
	static final String[][] contents = { 
		{ ASM_INSTANCE_EXISTS, "ASM instance \"{0}\" already exists on node \"{1}\"" },
		{ ASM_INSTANCE_NOT_EXISTS,  "ASM instance \"{0}\" does not exist on node \"{1}\"" },
		{ ASM_INSTANCE_RUNNING,  "ASM instance \"{0}\" is already running on node \"{1}\"" },
		{ ASM_INSTANCE_NOT_RUNNING,  "ASM instance \"{0}\" is not running on node \"{1}\"" },
		{ ASM_INSTANCE_STILL_RUNNING,  "ASM instance \"{0}\" is still running on node \"{1}\"" },
		{ ASM_INSTANCE_CREATE_FAILED,  "Failed to create CRS resource for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_PROFILE_FAILED,  "Failed to create CRS profile for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_REGISTER_FAILED, "Failed to register CRS resource for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_START_FAILED, "Failed to start ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCES_START_FAILED, "Failed to start ASM instances \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_STAT_FAILED, "Failed to check status of ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_STOP_FAILED, "Failed to stop ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCES_STOP_FAILED, "Failed to stop ASM instances \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_ENABLE_FAILED, "Failed to enable CRS resource for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCES_ENABLE_FAILED, "Failed to enable CRS resources for ASM instances \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_DISABLE_FAILED, "Failed to disable CRS resource for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCES_DISABLE_FAILED, "Failed to disable CRS resources for ASM instances \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_CONFIG_FAILED, "Failed to retrieve configuration for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_CREATE_DEP_FAILED,  "Failed to create CRS dependency between database instance \"{0}\" and ASM instance \"{1}\", [{2}]" },
		{ ASM_CREATE_DEP_FAILED_DUE_TO_NODE, "Cannot create CRS dependency between database instance \"{0}\" configured on node \"{1}\" and ASM instance \"{2}\" configured on node \"{3}\"" },
		{ ASM_REMOVE_DEP_FAILED, "Failed to remove CRS dependency between database instance \"{0}\" and ASM instance \"{1}\", [{2}]" },
		{ ASM_REMOVE_DEPS_FAILED, "Failed to remove CRS dependency between database instance \"{0}\" and ASM instances \"{1}\", [{2}]" },
		{ ASM_UNREGISTER_FAILED, "Failed to unregister CRS resource for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_REMOVE_FAILED, "Failed to remove CRS resource for ASM instance \"{0}\" on node \"{1}\", [{2}]" },
		{ ASM_INSTANCE_START_INVALID_MODE, "Mode \"{0}\" is not valid mode for ASM instance startup"},
		{ ASM_INSTANCE_STOP_INVALID_MODE, "Mode \"{0}\" is not valid mode for ASM instance shutdown"},

		{ ASM_NODE_CONFIG_NOT_EXISTS, "ASM Configuration for node \"{0}\" does not exist in cluster registry."},
		{ ASM_INSTANCE_CONFIG_NOT_EXISTS, "Configuration for ASM instance \"{0}\" does not exist in cluster registry."},
		{ ASM_INSTANCE_ON_NODE_NOT_EXISTS, "Configuration for ASM instance \"{0}\" on node \"{1}\" does not exist in cluster registry."},
		{ ASM_INSTANCE_CONFIG_VERSION_MISMATCH, "Client version \"{0}\" is not compatible with ASM instance configuration version \"{1}\" in cluster registry."},

		{ ASM_INSTANCE_ADD_CONFIG_FAILED,  "Failed to add configuration for ASM instance \"{0}\" on node \"{1}\" in cluster registry, [{2}]"},
		{ ASM_INSTANCE_GET_CONFIG_FAILED,  "Failed to retrieve configuration for ASM instance \"{0}\" on node \"{1}\" from cluster registry, [{2}]"},
		{ ASM_INSTANCE_MODIFY_CONFIG_FAILED,  "Failed to modify configuration for ASM instance \"{0}\" on node \"{1}\" in cluster registry, [{2}]"},
		{ ASM_INSTANCE_REMOVE_CONFIG_FAILED,  "Failed to remove configuration for ASM instance \"{0}\" on node \"{1}\" from cluster registry, [{2}]"},
		{ ASM_INSTANCES_REMOVE_CONFIG_FAILED,  "Failed to remove configuration for ASM instances \"{0}\" on node \"{1}\" from cluster registry, [{2}]"},
		{ ASM_INSTANCE_GET_OHOME_FAILED, "Failed to retrieve ORACLE_HOME value for ASM instance \"{0}\" on node \"{1}\" from cluster registry, [{2}]"},

		{ ASM_INSTANCE_NODE_VIP_NOT_EXISTS, "VIP resource for ASM instance node \"{0}\" does not exist."},
		{ ASM_INSTANCE_NODE_VIP_CHECK_FAILED, "Failed to check existence of VIP resource for ASM instance node \"{0}\", [{1}]"},
		{ ASM_INSTANCE_UPDATE_SPFILE_FAILED, "Failed to configure server parameter file \"{0}\" for ASM instance \"{1}\" on node \"{2}\", [{3}]"},
		{ GET_ASM_NODES_FAILED, "Failed to retrieve ASM configured node names, [{0}]"},

		{ ASM_INSTANCE_UPDATE_ORAHOME_FAILED, "Failed to update ORACLE_HOME \"{0}\" for ASM instance \"{1}\" on node \"{2}\", [{3}]"} };
	
	/**
	 * ListResourceBundle calls this to build its lookup table; it returns the static array itself,
	 * so every instance of the bundle reads the same rows.
	 */
	public Object[][] getContents() { return contents; }
}
