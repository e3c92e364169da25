/*
 * Downloads the region tree page by page, level after level, and hands the whole result to
 * RegionsComponent. All commands in one download share a regions list and a FIFO queue of codes
 * still to expand. Each page adds unseen regions and queues those with children, then continues
 * through handleResponse with the offset advanced. When a level ends, the next queued code is
 * requested from offset 0, and when the queue is empty the result is stored, announcements are
 * shown and a GodEvent is posted.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.bus.GodEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.AnnouncementBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RegionCommand
    extends Command
{
    private final Long offset;
    private final String regionName;
    private Long serverVersion;
    private final long regionId;
    private final List<RegionInfo> regions;
    private final Queue<String> pendingRegions;

    public static RegionCommand forRegion(long regionId)
    {
        return new RegionCommand(0L, null, regionId, null, new ArrayList<RegionInfo>(), new LinkedList<String>());
    }

    private RegionCommand(Long offset, String regionName, long regionId, Long serverVersion, List<RegionInfo> regions,
        Queue<String> pendingRegions)
    {
        super(115);
        this.offset = offset;
        this.regionName = regionName;
        this.serverVersion = serverVersion;
        this.regionId = regionId;
        this.regions = regions;
        this.pendingRegions = pendingRegions;
        addLongArray(new Long[] { listChunkSize, offset, regionId });
        addString(regionName);
    }

    @Override
    protected void parseResponse(long requestId, Object[] data)
    {
        // If the third element equals regionId, this page is ignored. Otherwise the first such
        // value becomes serverVersion, and a later different value restarts the whole download
        // through a fresh forRegion command.
        if (data.length > 2)
        {
            long responseRegionId = (Long)data[2];
            if (regionId == responseRegionId)
            {
                return;
            }
            if (serverVersion == null)
            {
                serverVersion = responseRegionId;
            }

            if (serverVersion.longValue() != responseRegionId)
            {
                // Сервер изменил версию регионов
                forRegion(regionId).send();
                return;
            }
        }

        ICollection[] collections = (ICollection[]) data[1];
        // A null item array ends this level and moves on to the next queued code.
        if (collections == null)
        {
            requestNextRegion();
        }
        else
        {
            for (ICollection collection : collections)
            {
                RegionInfo region = new RegionInfo(collection);
                // Regions already present, by RegionInfo equality, are skipped, so neither the
                // list nor the queue grows twice for one region.
                if (!regions.contains(region))
                {
                    regions.add(region);
                    if (region.hasChild())
                    {
                        pendingRegions.add(region.getCode());
                    }
                }
            }

            // For example, a page of 20 items at offset 40 makes the follow-up start at 60.
            RegionCommand command = new RegionCommand(offset + collections.length, regionName, regionId, serverVersion,
                    regions, pendingRegions);
            if (!handleResponse(command, data))
            {
                requestNextRegion();
            }
        }
    }

    /**
     * Marked anonymous: the country choice of the sign-in screens lists the regions before login.
     */
    @Override
    public boolean isAnonymous()
    {
        return true;
    }

    private void requestNextRegion()
    {
        // poll returns null on an empty queue, which means every queued level has been fetched.
        String next = pendingRegions.poll();
        if (next == null)
        {
            RegionsComponent.get().setNewRegions(serverVersion, regions);
            AnnouncementBuilder.showAnnouncements(null);
            EventBus.instance.post(new GodEvent());
        }
        else
        {
            new RegionCommand(0L, next, regionId, serverVersion, regions, pendingRegions).send();
        }
    }
}
