/*
 * Undo/redo list of safes, with current pointing at the active entry and -1 while empty.
 */
package own.worlddrag.safe;

import java.util.ArrayList;

public
class SafeHistory
{
    private int current = -1;
    private int limit;
    ArrayList<Safe> history = new ArrayList<>();
    public
    SafeHistory() { }
    public
    SafeHistory(int limit)
    {
        this.limit = limit;
    }
    public
    void addSafe(Safe safe)
    {
        // Adding after stepping back overwrites the slot past current and drops every later entry.
        if(++current == history.size()) history.add(safe);
        else
        {
            history.set(current, safe);
            while(history.size()-1 > current) history.removeLast();
        }
        // At most limit + 1 safes stay: with limit 2, a fourth add brings current to 3, then the
        // oldest goes and current returns to 2.
        if(current > limit)
        {
            --current;
            history.removeFirst();
        }
    }
    public
    void setLimit(int limit) { this.limit = limit; }
    public
    int getLimit() { return limit; }
    public
    Safe getSafe()
    {
        if(current == -1) return null;
        return history.get(current);
    }
    public
    Safe getPrevSafe() { return current > 0 ? history.get(--current) : null; }
    public
    Safe getNextSafe() { return current + 1 != history.size() ? history.get(++current) : null; }
}
