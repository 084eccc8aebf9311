/*
 * A bus message that carries a list of driver id strings in a response.
 */
package insurance.eventBus;

import java.util.List;

public class GetDriverIdListResponseEvent {
    public List<String> idList;

    public GetDriverIdListResponseEvent(List<String> idList){
        this.idList = idList;
    }
}
