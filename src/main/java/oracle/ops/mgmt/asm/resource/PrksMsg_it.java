/*
 * Supplies the Italian wording of the ASM instance management messages as a ListResourceBundle,
 * chosen by ResourceBundle.getBundle for Italian locales through the _it suffix. Callers look up a
 * pattern by its numeric string key and fill its {n} slots, so each key must carry the same
 * arguments, by index, as in the other language bundles. Italian apostrophes are doubled for
 * java.text.MessageFormat. The class keeps one static table that the base class reads once and
 * then serves from its own map.
 */
package oracle.ops.mgmt.asm.resource;

import java.util.ListResourceBundle;

/**
 * The accented letters (è, à, ò) are written directly in the source, so compiling with an encoding
 * other than the file's own corrupts them.
 */
public class PrksMsg_it extends ListResourceBundle implements PrksMsgID
{
  /**
   * Invoked once by ListResourceBundle, which copies every row into a hash map and throws
   * NullPointerException if any key or value is null; users of the messages call getString.
   */
  public Object[][] getContents()
  {
    // The shared static array is returned, so all instances of this bundle read the same table.
    return contents;
  }

  /**
   * Italian word order often puts non riuscita after the subject, yet each argument still goes to
   * its slot by index, not by position in the sentence; in 1039 the bracketed {0} sits before the
   * verb. Example: key 1009 with "+ASM1", "nodo1" and "x" formats to Avvio dell'istanza ASM
   * "+ASM1" non riuscito sul nodo "nodo1", [x]. Each key may appear once, as a duplicate would
   * replace the earlier row in the map; the order of rows is irrelevant.
   */
  static final String[][] contents = {

    { "1000", "L''istanza ASM \"{0}\" esiste già sul nodo \"{1}\"" },
    { "1001", "L''istanza ASM \"{0}\" non esiste sul nodo \"{1}\"" },
    { "1006", "L''istanza ASM \"{0}\" è già in esecuzione sul nodo \"{1}\"" },
    { "1008", "L''istanza ASM \"{0}\" non è in esecuzione sul nodo \"{1}\"" },
    { "1007", "L''istanza ASM \"{0}\" è ancora in esecuzione sul nodo \"{1}\"" },

    { "1005", "Creazione della risorsa CRS per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },
    { "1002", "Creazione del profilo CRS per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },
    { "1003", "Registrazione della risorsa CRS per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },

    { "1009", "Avvio dell''istanza ASM \"{0}\" non riuscito sul nodo \"{1}\", [{2}]" },
    { "1010", "Avvio delle istanze ASM \"{0}\" non riuscito sul nodo \"{1}\", [{2}]" },

    { "1011", "Verifica dello stato dell''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },

    { "1012", "Arresto dell''istanza ASM \"{0}\" non riuscito sul nodo \"{1}\", [{2}]" },
    { "1013", "Arresto delle istanze ASM \"{0}\" non riuscito sul nodo \"{1}\", [{2}]" },

    { "1014", "Abilitazione della risorsa CRS per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },
    { "1015", "Abilitazione delle risorse CRS per le istanze ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },

    { "1016", "Disabilitazione della risorsa CRS per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },
    { "1017", "Disabilitazione delle risorse CRS per le istanze ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}]" },

    { "1018", "Recupero della configurazione per l''istanza ASM \"{0}\" non riuscito sul nodo \"{1}\", [{2}]" },

    { "1020", "Creazione della dipendenza CRS tra l''istanza di database \"{0}\" e l''istanza ASM \"{1}\" non riuscita, [{2}]" },
    { "1019", "Impossibile creare la dipendenza CRS tra l''istanza di database \"{0}\" configurata sul nodo \"{1}\" e l''istanza ASM \"{2}\" configurata sul nodo \"{3}\"" },

    { "1021", "Rimozione della dipendenza CRS tra l''istanza di database \"{0}\" e l''istanza ASM \"{1}\" non riuscita, [{2}]" },
    { "1022", "Rimozione della dipendenza CRS tra l''istanza di database \"{0}\" e le istanze \"{1}\" non riuscita, [{2}]" },

    { "1004", "Annullamento della registrazione della risorsa CRS per l''istanza ASM \"{0}\" non riuscito sul nodo \"{1}\", [{2}]" },
    { "1023", "Rimozione della risorsa CRS per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\", [{2}] " },

    { "1024", "La modalità \"{0}\" non è valida per l''avvio dell''istanza ASM" },
    { "1025", "La modalità \"{0}\" non è valida per la chiusura dell''istanza ASM" },

    { "1026", "La configurazione ASM per il nodo \"{0}\" non esiste in Cluster Registry." },
    { "1027", "La configurazione per l''istanza ASM \"{0}\" non esiste in Cluster Registry." },
    { "1028", "La configurazione per l''istanza ASM \"{0}\" sul nodo \"{1}\" non esiste in Cluster Registry." },
    { "1029", "La versione client \"{0}\" non è compatibile con la versione di configurazione dell''istanza ASM \"{1}\" in Cluster Registry." },


    { "1030", "Aggiunta della configurazione per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\" in Cluster Registry [{2}]" },
    { "1031", "Recupero della configurazione per l''istanza ASM \"{0}\" non riuscito sul nodo \"{1}\" da Cluster Registry, [{2}] " },
    { "1032", "Modifica della configurazione per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\" in Cluster Registry, [{2}]" },
    { "1033", "Rimozione della configurazione per l''istanza ASM \"{0}\" non riuscita sul nodo \"{1}\" da Cluster Registry, [{2}]" },
    { "1034", "Rimozione della configurazione per le istanze ASM \"{0}\" non riuscita sul nodo \"{1}\" da Cluster Registry, [{2}]" },
    { "1035", "Recupero del valore ORACLE_HOME per l''istanza ASM \"{0}\" non riuscito sul nodo \"{1}\" da Cluster Registry, [{2}] " },

    { "1036", "La risorsa VIP per il nodo di istanza ASM \"{0}\" non esiste." },
    { "1037", "Verifica dell''esistenza della risorsa VIP non riuscita per il nodo d''istanza ASM \"{0}\", [{1}]" },

    { "1038", "Configurazione del file dei parametri del server \"{0}\" per l''istanza ASM \"{1}\" non riuscita sul nodo \"{2}\", [{3}]" },
    { "1039", "Recupero dei nomi di nodo ASM configurati [{0}] non riuscito" },
    { "1040", "Aggiornamento della ORACLE_HOME \"{0}\" per l''istanza ASM \"{1}\" non riuscito sul nodo \"{2}\", [{3}]" }

    };
}
