/*
 * German message templates for the same codes as PrksMsg, which ResourceBundle picks for German
 * locales because of the _de suffix on the class name. The rows follow the same order and cover
 * all 41 codes of the base bundle, so no German lookup falls back to English text. A translation
 * may move a placeholder within its sentence, but each index must keep its base meaning, since a
 * template is chosen by code alone and the same argument list fills whichever locale's text is
 * returned.
 */
package oracle.ops.mgmt.asm.resource;

import java.util.ListResourceBundle;

public class PrksMsg_de extends ListResourceBundle implements PrksMsgID{
	/**
	 * Each German template uses the same placeholder indices as its English counterpart.
	 * ASM_CREATE_DEP_FAILED_DUE_TO_NODE still reads {0} and {2} as the database and ASM instances,
	 * with their nodes in {1} and {3}. The spfile and ORACLE_HOME texts keep the file or path in
	 * {0}, the instance in {1}, the node in {2} and the cause in {3}, even where the cause comes
	 * before the verb. Letters such as ü and ö sit directly in the source, so the file must be
	 * compiled with the encoding it was saved in.
	 */
	static final String[][] contents = { 	
		{ ASM_INSTANCE_EXISTS, "ASM Instance \"{0}\" ist schon auf Knoten \"{1}\" vorhanden"},
		{ ASM_INSTANCE_NOT_EXISTS, "ASM Instance \"{0}\" ist nicht auf Knoten \"{1}\" vorhanden"},
		{ ASM_INSTANCE_RUNNING, "ASM Instance \"{0}\" wird schon auf Knoten \"{1}\" ausgeführt"},
		{ ASM_INSTANCE_NOT_RUNNING, "ASM Instance \"{0}\" wird nicht auf Knoten \"{1}\" ausgeführt"},
		{ ASM_INSTANCE_STILL_RUNNING, "ASM Instance \"{0}\" wird noch auf Knoten \"{1}\" ausgeführt"},
		{ ASM_INSTANCE_CREATE_FAILED, "CRS-Ressource für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht erstellt werden, [{2}]"},
		{ ASM_INSTANCE_PROFILE_FAILED, "CRS-Profil für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht erstellt werden, [{2}]"},
		{ ASM_INSTANCE_REGISTER_FAILED, "CRS-Ressource für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht registriert werden, [{2}]" },
		{ ASM_INSTANCE_START_FAILED, "ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht gestartet werden, [{2}]" },
		{ ASM_INSTANCES_START_FAILED, "ASM Instances \"{0}\" auf Knoten \"{1}\" konnten nicht gestartet werden, [{2}]" },
		{ ASM_INSTANCE_STAT_FAILED, "Status von ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht geprüft werden, [{2}]" },
		{ ASM_INSTANCE_STOP_FAILED, "ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht gestoppt werden, [{2}]" },
		{ ASM_INSTANCES_STOP_FAILED, "ASM Instances \"{0}\" auf Knoten \"{1}\" konnten nicht gestoppt werden, [{2}]" },
		{ ASM_INSTANCE_ENABLE_FAILED, "CRS-Ressource für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht aktiviert werden, [{2}]" },
		{ ASM_INSTANCES_ENABLE_FAILED, "CRS-Ressourcen für ASM Instances \"{0}\" auf Knoten \"{1}\" konnten nicht aktiviert werden, [{2}]" },
		{ ASM_INSTANCE_DISABLE_FAILED, "CRS-Ressource für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht deaktiviert werden, [{2}]" },
		{ ASM_INSTANCES_DISABLE_FAILED, "CRS-Ressourcen für ASM Instances \"{0}\" auf Knoten \"{1}\" konnten nicht deaktiviert werden, [{2}]" },
		{ ASM_CONFIG_FAILED, "Konfiguration für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht abgerufen werden, [{2}]" },
		{ ASM_CREATE_DEP_FAILED, "CRS Dependency zwischen Datenbank-Instance \"{0}\" und ASM Instance \"{1}\" konnte nicht erstellt werden, [{2}]" },
		{ ASM_CREATE_DEP_FAILED_DUE_TO_NODE, "CRS Dependency zwischen Datenbank-Instance \"{0}\", die auf Knoten \"{1}\" konfiguriert ist, und ASM Instance \"{2}\", die auf Knoten \"{3}\" konfiguriert ist, kann nicht erstellt werden"},
		{ ASM_REMOVE_DEP_FAILED, "CRS Dependency zwischen Datenbank-Instance \"{0}\" und ASM Instance \"{1}\" konnte nicht entfernt werden, [{2}]" },
		{ ASM_REMOVE_DEPS_FAILED, "CRS Dependency zwischen Datenbank-Instance \"{0}\" und ASM-Instances \"{1}\" konnte nicht entfernt werden, [{2}]" },
		{ ASM_UNREGISTER_FAILED, "Registrierung von CRS Ressource für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht aufgehoben werden, [{2}]" },
		{ ASM_INSTANCE_REMOVE_FAILED, "CRS-Ressource für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht entfernt werden, [{2}]" },
		{ ASM_INSTANCE_START_INVALID_MODE, "Modus \"{0}\" ist kein gültiger Modus für Hochfahren von ASM Instance"},
		{ ASM_INSTANCE_STOP_INVALID_MODE, "Modus \"{0}\" ist kein gültiger Modus für Herunterfahren von ASM Instance"},
		
		{ ASM_NODE_CONFIG_NOT_EXISTS, "ASM-Konfiguration für Knoten \"{0}\" ist in Cluster-Registrierung nicht vorhanden."},
		{ ASM_INSTANCE_CONFIG_NOT_EXISTS, "Konfiguration für ASM Instance \"{0}\" ist in Cluster-Registrierung nicht vorhanden."},
		{ ASM_INSTANCE_ON_NODE_NOT_EXISTS, "Konfiguration für ASM Instance \"{0}\" auf Knoten \"{1}\" ist in Cluster-Registrierung nicht vorhanden."},
		{ ASM_INSTANCE_CONFIG_VERSION_MISMATCH, "Client-Version \"{0}\" ist mit Version von ASM Instance-Konfiguration \"{1}\" in Cluster-Regfistrierung nicht kompatibel."},
		
		{ ASM_INSTANCE_ADD_CONFIG_FAILED, "Konfiguration für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte in Cluster-Registrierung nicht hinzugefügt werden, [{2}] "},
		{ ASM_INSTANCE_GET_CONFIG_FAILED, "Konfiguration für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht aus Cluster-Registrierung abgerufen werden, [{2}]" },
		{ ASM_INSTANCE_MODIFY_CONFIG_FAILED, "Konfiguration für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte in Cluster-Registrierung nicht geändert werden, [{2}]" },
		{ ASM_INSTANCE_REMOVE_CONFIG_FAILED, "Konfiguration für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht aus Cluster-Registrierung entfernt werden, [{2}]" },
		{ ASM_INSTANCES_REMOVE_CONFIG_FAILED, "Konfiguration für ASM Instances \"{0}\" auf Knoten \"{1}\" konnte nicht aus Cluster-Registrierung entfernt werden, [{2}]" },
		{ ASM_INSTANCE_GET_OHOME_FAILED, "ORACLE_HOME-Wert für ASM Instance \"{0}\" auf Knoten \"{1}\" konnte nicht aus Cluster-Registrierung abgerufen werden, [{2}]" },
		
		{ ASM_INSTANCE_NODE_VIP_NOT_EXISTS, "VIP-Ressource für ASM Instance auf Knoten \"{0}\" ist nicht vorhanden."},
		{ ASM_INSTANCE_NODE_VIP_CHECK_FAILED, "Vorhandensein von VIP-Ressource für ASM Instance auf Knoten \"{0}\" konnte nicht überprüft werden, [{1}]"},
		{ ASM_INSTANCE_UPDATE_SPFILE_FAILED, "Server-Parameterdatei \"{0}\" für ASM Instance \"{1}\" konnte auf Knoten \"{2}\", [{3}] nicht konfiguriert werden"},
		{ GET_ASM_NODES_FAILED, "Mit ASM konfigurierte Knotennamen konnten nicht abgerufen werden, [{0}]"},
		{ ASM_INSTANCE_UPDATE_ORAHOME_FAILED, "ORACLE_HOME \"{0}\" für ASM Instance \"{1}\" konnte auf Knoten \"{2}\" nicht aktualisiert werden, [{3}]"}
	};
	
	/**
	 * Same shared-table contract as PrksMsg.getContents; a key missing here would be served from
	 * the parent PrksMsg bundle instead of causing the lookup to fail.
	 */
	public Object[][] getContents () { return contents; }
}
