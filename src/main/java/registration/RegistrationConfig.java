/*
 * Supplies payment form field ids and reads registration field definitions from raw XML resources.
 * Static state is built at class load: the credit card id array is filled first, and then the
 * static block copies the billing ids into a list. loadConfigItems parses a resource into its item
 * elements. loadRegistrationFields turns each of those elements into a RegistrationField keyed by
 * its resolved layout id.
 */
package registration;

import android.util.SparseArray;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import logging.Log2;
import resources.ResourceLookup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class RegistrationConfig {

    public static int[] creditCardFieldIds = new int[]{
            R.id.payment_credit_card_holder,
            R.id.payment_credit_card_number,
            R.id.payment_credit_cvv,
            R.id.payment_credit_card_expire_year,
            R.id.payment_credit_card_expire_month,
            R.id.payment_credit_card_street,
            R.id.payment_credit_card_city,
            R.id.payment_credit_card_state,
            R.id.payment_credit_card_zip,
            R.id.payment_credit_card_country,
    };

    /**
     * Returns a fresh 13-element array on each call: the 10 card ids followed by the card type id,
     * the payment country id again and the user country id. The payment country id therefore
     * appears twice, and creditCardIds holds it twice.
     */
    public static int[] getBillingFieldIds() {
        int[] fieldIds = new int[creditCardFieldIds.length + 3];
        System.arraycopy(creditCardFieldIds, 0, fieldIds, 0, creditCardFieldIds.length);
        fieldIds[creditCardFieldIds.length] = R.id.payment_credit_card_type;
        fieldIds[creditCardFieldIds.length + 1] = R.id.payment_credit_card_country;
        fieldIds[creditCardFieldIds.length + 2] = R.id.user_credit_card_country;
        return fieldIds;
    }

    public static ArrayList creditCardIds = new ArrayList();

    static {
        // Runs after creditCardFieldIds is assigned because it comes later in the source; moving
        // this block above that field would make getBillingFieldIds read a null array.
        for (int id : getBillingFieldIds()) {
            creditCardIds.add(id);
        }
    }

    /**
     *
     * Parses xml configuration file and load all config items from it
     *
     */
    public static NodeList loadConfigItems( int resId ) throws ParserConfigurationException, SAXException, IOException {
        // openRawResource throws if resId names no raw resource, and that exception reaches the
        // caller.
        InputStream is = ServiceLocator.getInstance().appContext.getResources().openRawResource(resId);
        Document xmlDocument;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            xmlDocument = builder.parse(is);
        } finally {
            // The stream is closed even when parsing throws, and the parse error then propagates.
            is.close();
        }
        // Normalizing merges adjacent text nodes. getElementsByTagName then matches item elements
        // at any depth, in document order.
        xmlDocument.getDocumentElement().normalize();
        NodeList nodeList = xmlDocument.getElementsByTagName("item");// $NON-NLS-1$
        return nodeList;
    }

    /**
     *
     * Loads xml configuration file and initialize list of RegistraionFields from it
     *
     * @param resId is extra user registration config res id
     */
    public static void loadRegistrationFields( SparseArray<RegistrationField> extraRegistrationFieldsAdded, int resId ) {
        // Id 0 means no extra config, so the map is left untouched.
        if( resId == 0 )
            return ;
        try {
            NodeList nodeList = loadConfigItems( resId );
            int length = nodeList.getLength();
            for (int i = 0; i < length; i++) {
                Element e = ((Element) nodeList.item(i));
                int layoutId = ResourceLookup.getIdentifier(ServiceLocator.getInstance().appContext, "id", e.getAttribute("layout_id")); // $NON-NLS-1$ // $NON-NLS-2$
                // SparseArray.put replaces existing entries, so two items with the same layout id
                // leave only the later one.
                extraRegistrationFieldsAdded.put(layoutId, new RegistrationField( e ));
            }
        }
        catch (Exception ex) {
            // Any failure, whether loading, parsing or building a field, is logged and swallowed.
            // Entries added before the failing item stay in the map.
            Log2.logger.tag("RegistrationActivity"); // $NON-NLS-1$
            Log2.logger.info("no extra registration config");
            Log2.logException(ex);
        }
    }

}
