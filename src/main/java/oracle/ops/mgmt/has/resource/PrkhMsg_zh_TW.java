/*
 * Supplies Traditional Chinese (Taiwan) message texts as a ListResourceBundle, which Java's
 * ResourceBundle lookup can pick for the zh_TW locale; each message is keyed by its number written
 * as a string.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

/**
*  The PrkhMsg denotes localized messages for JNI. 
*/

public class PrkhMsg_zh_TW  extends ListResourceBundle implements PrkhMsgID
{ 
   /**
    * Returns the shared static table itself, not a copy; ListResourceBundle reads it to build its
    * key lookup.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Each row is a key and its text; {0} and {1} mark positional arguments, and texts ending in a
    * colon expect trailing detail.
    */
   static final Object[][] contents = 
   {  
      // LOCALIZE THIS
      { "1000" , "無法載入 SRVM HAS 共用程式庫" },
      { "1001" , "HASContext 內部錯誤" },
      { "1002" , "內部 HASContext 錯誤: JNI 自屬呼叫失敗" },
      { "1003" , "無法在原生層 (native layer) 配置記憶體: " },
      { "1004" , "無法執行下列節點的遠端加入叢集別名 {0}: " },
      { "1005" , "無法執行下列節點的遠端退出叢集別名 {0}: " },
      { "1006" , "下列節點不在作用中或是尚未設定: " },
      { "1007" , "異常狀況發生原因: " },
      { "1008" , "內部 HASContext 錯誤: 必須設定引數 {0}." },
      { "1009" , "必須在環境或「Oracle 叢集登錄 (Oracle Cluster Registry)」中定義 CRS HOME" },
      { "1010" , "無法與 CRS 服務通訊." },
      { "1011" , "處理作業沒有執行要求之作業的權限. {0}" },
      { "1012" , "無法尋找或解析使用者 {0}." },
      { "1013" , "Oracle 本位目錄 {0} 不存在." },
      { "1014" , "目前的使用者 {0} 不是 Oracle 擁有者 {1}." }
   };
   // END OF MATERIAL TO LOCALIZE
}
