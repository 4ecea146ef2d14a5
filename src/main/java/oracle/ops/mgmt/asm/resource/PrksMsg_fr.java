/*
 * Supplies the French wording of the ASM instance management messages as a ListResourceBundle,
 * found by ResourceBundle.getBundle for French locales through the _fr suffix. The keys match
 * those of the other language bundles, so a caller asks for the same key whatever the locale and
 * gets the pattern for the user's language, falling back to a parent bundle when a key is absent.
 * Every pattern is meant for java.text.MessageFormat, which is why each French apostrophe is
 * written as two single quotes. The only state is one static table, read once by the base class
 * and served from its map afterwards.
 */
package oracle.ops.mgmt.asm.resource;

import java.util.ListResourceBundle;

/**
 * Accented letters such as é, è and à sit directly in the Java source, so the file must be
 * compiled with the encoding it is saved in, or these letters reach the user garbled.
 */
public class PrksMsg_fr extends ListResourceBundle implements PrksMsgID
{
  /**
   * ListResourceBundle calls this once on the first lookup, builds its map from every row and
   * rejects a null key or value with NullPointerException; callers use getString instead.
   */
  public Object[][] getContents()
  {
    // The static array itself is handed over, so every instance of this bundle shares the one
    // table.
    return contents;
  }

  /**
   * In MessageFormat a lone single quote opens a quoted section in which {0} is no longer
   * replaced, so a single apostrophe before a placeholder would leave the placeholder as literal
   * text; two quotes print one apostrophe. Example: key 1000 with "+ASM1" and "noeud1" gives
   * L'instance ASM "+ASM1" existe déjà sur le noeud "noeud1". Keys must stay unique, since a later
   * duplicate replaces an earlier one in the map; their order in the table does not matter. 1019,
   * 1038 and 1040 take four arguments, each failure pattern ending in [{n}] shows its last one in
   * brackets.
   */
  static final String[][] contents = {

    { "1000", "L''instance ASM \"{0}\" existe déjà sur le noeud \"{1}\"" },
    { "1001", "L''instance ASM \"{0}\" n''existe pas sur le noeud \"{1}\"" },
    { "1006", "L''instance ASM \"{0}\" est déjà en cours d''exécution sur le noeud \"{1}\"" },
    { "1008", "L''instance ASM \"{0}\" n''est pas en cours d''exécution sur le noeud \"{1}\"" },
    { "1007", "L''instance ASM \"{0}\" est encore en cours d''exécution sur le noeud \"{1}\"" },

    { "1005", "Echec de la création de la ressource CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1002", "Echec de la création du profil CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1003", "Echec de l''inscription de la ressource CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1009", "Echec du démarrage de l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1010", "Echec du démarrage des instances ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1011", "Echec de la vérification du statut de l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1012", "Echec de l''arrêt de l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1013", "Echec de l''arrêt des instances ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1014", "Echec de l''activation de la ressource CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1015", "Echec de l''activation des ressources CRS pour les instances ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1016", "Echec de la désactivation de la ressource CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1017", "Echec de la désactivation des ressources CRS pour les instances ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1018", "Echec de l''extraction de la configuration pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1020", "Echec de la création de la dépendance CRS entre l''instance de base de données \"{0}\" et l''instance ASM \"{1}\", [{2}]" },
    { "1019", "Impossible de créer la dépendance CRS entre l''instance de base de données \"{0}\" configurée sur le noeud \"{1}\" et l''instance ASM \"{2}\" configurée sur le noeud \"{3}\"" },

    { "1021", "Echec de la suppression de la dépendance CRS entre l''instance de base de données \"{0}\" et l''instance ASM \"{1}\", [{2}]" },
    { "1022", "Echec de la suppression de la dépendance CRS entre l''instance de base de données \"{0}\" et les instances ASM \"{1}\", [{2}]" },

    { "1004", "Echec de la désinscription de la ressource CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },
    { "1023", "Echec de la suppression de la ressource CRS pour l''instance ASM \"{0}\" sur le noeud \"{1}\", [{2}]" },

    { "1024", "Le mode \"{0}\" n''est pas valide pour le démarrage de l''instance ASM" },
    { "1025", "Le mode \"{0}\" n''est pas valide pour l''arrêt de l''instance ASM" },

    { "1026", "La configuration ASM du noeud \"{0}\" n''existe pas dans la base de registres de cluster." },
    { "1027", "La configuration de l''instance ASM \"{0}\" n''existe pas dans la base de registres de cluster." },
    { "1028", "La configuration de l''instance ASM \"{0}\" sur le noeud \"{1}\" n''existe pas dans la base de registres de cluster." },
    { "1029", "La version client \"{0}\" n''est pas compatible avec la version \"{1}\" de la configuration de l''instance ASM dans la base de registres de cluster." },

    { "1030", "Echec de l''ajout de la configuration pour l''instance ASM \"{0}\" sur le noeud \"{1}\" dans la base de registres de cluster, [{2}]" },
    { "1031", "Echec de l''extraction de la configuration pour l''instance ASM \"{0}\" sur le noeud \"{1}\" à partir de la base de registres de cluster, [{2}]" },
    { "1032", "Echec de la modification de la configuration pour l''instance ASM \"{0}\" sur le noeud \"{1}\" dans la base de registres de cluster, [{2}]" },
    { "1033", "Echec de la suppression de la configuration pour l''instance ASM \"{0}\" sur le noeud \"{1}\" à partir de la base de registres de cluster, [{2}]" },
    { "1034", "Echec de la suppression de la configuration pour les instances ASM \"{0}\" sur le noeud \"{1}\" à partir de la base de registres de cluster, [{2}]" },
    { "1035", "Echec de l''extraction de la valeur ORACLE_HOME pour l''instance ASM \"{0}\" sur le noeud \"{1}\" à partir de la base de registres de cluster, [{2}]" },

    { "1036", "La ressource d''adresse IP virtuelle pour le noeud d''instance ASM \"{0}\" n''existe pas." },
    { "1037", "Echec de la vérification de l''existence de la ressource d''adresse IP virtuelle pour le noeud d''instance ASM \"{0}\", [{1}]" },

    { "1038", "Echec de la configuration du fichier de paramètres persistants côté serveur \"{0}\" pour l''instance ASM \"{1}\" sur le noeud \"{2}\", [{3}]" },
    { "1039", "Echec de l''extraction des noms de noeud configuré ASM, [{0}]" },
    { "1040", "Echec de la mise à jour du répertoire d''origine ORACLE_HOME \"{0}\" pour l''instance ASM \"{1}\" sur le noeud \"{2}\", [{3}]" }
  };
}
